/*
 * Opens a full-screen dialog for choosing a work place (village). It clears the old names, resets
 * the field to its prompt, and calls loadVillages with the block id stored in selectedVillage. The
 * close icon goes to GramPanchayatDialogDismissListener and item taps go to
 * GramPanchayatItemClickListener, both sharing this dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

final class GramPanchayatPickListener implements View.OnClickListener {
    final TourActivity activity;

    GramPanchayatPickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Cleared first so names from an earlier opening of the picker are not kept alongside the
        // new ones.
        this.activity.villageNames.clear();
        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_dialog_full_screen);
        dialog.show();
        ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(new GramPanchayatDialogDismissListener(this, dialog));
        // The list view from this dialog is stored on the activity before loadVillages runs and
        // before the item listener is attached to it.
        activity.villageList = (ListView) dialog.findViewById(R.id.spineer_items);
        TextView spin_header = (TextView) dialog.findViewById(R.id.spin_header);
        spin_header.setText(activity.getResources().getString(R.string.select_work_palce));
        spin_header.setTypeface(activity.robotoLight);
        // Resetting the field to the prompt means that closing without a choice leaves no earlier
        // village shown.
        activity.spin_grampanchayat.setText(activity.getResources().getString(R.string.select_work_palce));
        // selectedVillage holds the block id set by HeadquarterItemClickListener, so villages are
        // loaded for the headquarter chosen earlier.
        activity.loadVillages(activity.selectedVillage);
        activity.villageList.setOnItemClickListener(new GramPanchayatItemClickListener(this, dialog));
    }

}
