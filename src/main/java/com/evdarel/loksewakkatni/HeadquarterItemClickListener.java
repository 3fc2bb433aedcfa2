/*
 * Handles a tap on a headquarter (block) in the picker: it shows the block's name, stores its id,
 * and closes the dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class HeadquarterItemClickListener implements AdapterView.OnItemClickListener {
    private HeadquarterPickListener headquarterPicker;
    private Dialog dialog;

    HeadquarterItemClickListener(HeadquarterPickListener headquarterPicker, Dialog dialog) {
        this.headquarterPicker = headquarterPicker;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // blockNames and blockIds are read at the same position, so both lists must be filled in
        // parallel and in list order.
        headquarterPicker.activity.spin_vikaskhand.setText(((String) headquarterPicker.activity.blockNames.get(position)).toString());
        // The id stored here is the argument that GramPanchayatPickListener later passes to
        // loadVillages.
        headquarterPicker.activity.selectedVillage = ((String) headquarterPicker.activity.blockIds.get(position)).toString();
        dialog.dismiss();
    }

}
