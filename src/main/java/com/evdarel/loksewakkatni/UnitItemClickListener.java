/*
 * Shows the tapped unit name in the ticket activity's unit field and closes the picker. The submit
 * listener later sends this text as the area extra.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

//Unit item click
final class UnitItemClickListener implements AdapterView.OnItemClickListener {
    private UnitSpinnerClickListener parent;
    private Dialog dialog;

    UnitItemClickListener(UnitSpinnerClickListener unitspinnerclicklistener, Dialog dialog1) {
        parent = unitspinnerclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        parent.activity.unitView.setText(((String) parent.activity.villageNames.get(i)).toString());
        dialog.dismiss();
    }
}
