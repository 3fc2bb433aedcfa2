/*
 * Opens a full-screen dialog for choosing a headquarter block. It empties the village and block
 * lists, stores the dialog's list view on the activity, and calls loadBlocks. It then resets both
 * the headquarter and work-place fields to their prompts. The close icon goes to
 * HeadquarterDismissListener and item taps go to HeadquarterItemClickListener.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

final class HeadquarterPickListener implements View.OnClickListener {
    final TourActivity activity;

    HeadquarterPickListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.villageNames.clear();
        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_dialog_full_screen);
        dialog.show();
        ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(new HeadquarterDismissListener(this, dialog));
        activity.blockList = (ListView) dialog.findViewById(R.id.spineer_items);
        // Block ids and names are cleared together with village names, which keeps the parallel
        // lists that HeadquarterItemClickListener indexes the same length.
        this.activity.villageNames.clear();
        this.activity.blockIds.clear();
        this.activity.blockNames.clear();
        // loadBlocks runs after blockList has been assigned and all three lists have been emptied.
        this.activity.loadBlocks();
        TextView spin_header = (TextView) dialog.findViewById(R.id.spin_header);
        spin_header.setText(activity.getResources().getString(R.string.select_headquarter));
        spin_header.setTypeface(activity.robotoLight);
        // Both fields go back to their prompts, so a work place picked under an earlier block is
        // no longer shown once the headquarter picker reopens.
        this.activity.spin_grampanchayat.setText(activity.getResources().getString(R.string.select_work_palce));
        this.activity.spin_vikaskhand.setText(activity.getResources().getString(R.string.select_headquarter));
        activity.blockList.setOnItemClickListener(new HeadquarterItemClickListener(this, dialog));
    }

}
