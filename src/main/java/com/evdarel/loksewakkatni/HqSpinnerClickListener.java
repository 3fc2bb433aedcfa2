/*
 * Opens a full-screen list dialog with no title for picking an HQ and has the activity fill it
 * through loadBlocks. The close icon and row taps are wired to their own listeners. The list view
 * is stored on the activity before loadBlocks runs.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

//HQ spinner
final class HqSpinnerClickListener implements View.OnClickListener {
    /**
     * This field is package-visible so the item listener can reach the activity through this
     * object.
     */
    final CaptureTicketImageActivity activity;

    HqSpinnerClickListener(CaptureTicketImageActivity captureticketimageactivity) {
        activity = captureticketimageactivity;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_dialog_full_screen);
        dialog.show();
        ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(new HqDialogDismissListener(this, dialog));
        activity.blockList = (ListView) dialog.findViewById(R.id.spineer_items);
        activity.loadBlocks();
        TextView textview = (TextView) dialog.findViewById(R.id.spin_header);
        textview.setText(activity.getResources().getString(R.string.activity_select_hq));
        textview.setTypeface(activity.typeface);
        // A new HQ makes any earlier unit choice stale, so opening the picker resets the unit
        // field to its placeholder.
        activity.unitView.setText(activity.getResources().getString(R.string.activity_select_unit));
        activity.blockList.setOnItemClickListener(new HqItemClickListener(this, dialog));
    }
}
