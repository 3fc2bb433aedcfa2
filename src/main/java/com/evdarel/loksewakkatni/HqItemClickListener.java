/*
 * Applies the tapped HQ row to the ticket activity and closes the picker.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

//hq item click
final class HqItemClickListener implements AdapterView.OnItemClickListener {
    private HqSpinnerClickListener parent;
    private Dialog dialog;

    HqItemClickListener(HqSpinnerClickListener hqspinnerclicklistener, Dialog dialog1) {
        parent = hqspinnerclicklistener;
        dialog = dialog1;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The row index reads two parallel lists. The block code goes into pendingValue, which is
        // later used to load units, and the block name is shown in the field, so both lists must
        // stay aligned.
        parent.activity.pendingValue = (String) parent.activity.blockCodes.get(i);
        parent.activity.headquarterView.setText((CharSequence) parent.activity.blockNames.get(i));
        dialog.dismiss();
    }
}
