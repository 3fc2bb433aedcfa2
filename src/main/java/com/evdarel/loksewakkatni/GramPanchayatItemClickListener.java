/*
 * Handles a tap on a village in the picker: it shows the tapped name in the work-place field and
 * closes the dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class GramPanchayatItemClickListener implements AdapterView.OnItemClickListener {
    private GramPanchayatPickListener gramPanchayatPicker;
    private Dialog dialog;

    GramPanchayatItemClickListener(GramPanchayatPickListener gramPanchayatPicker, Dialog dialog) {
        this.gramPanchayatPicker = gramPanchayatPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // position is used directly as an index into villageNames, so the list's rows must appear
        // in the same order as that list.
        gramPanchayatPicker.activity.spin_grampanchayat.setText(((String) gramPanchayatPicker.activity.villageNames.get(position)).toString());
        dialog.dismiss();
    }

}
