/*
 * Opens the unit picker for the current HQ. It empties villageNames, builds a full-screen list
 * dialog and asks the activity to load units for pendingValue. The close icon and row taps go to
 * their own listeners.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

//unit Spinner
final class UnitSpinnerClickListener implements View.OnClickListener {
    final CaptureTicketImageActivity activity;

    UnitSpinnerClickListener(CaptureTicketImageActivity captureticketimageactivity) {
        activity = captureticketimageactivity;
    }

    @Override
    public final void onClick(View view) {
        // Clearing first means each opening starts from an empty list instead of adding to the
        // units of an earlier HQ.
        activity.villageNames.clear();
        final Dialog dialog = new Dialog(activity);
        // It must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_dialog_full_screen);
        dialog.show();
        ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(new UnitDialogDismissListener(this, dialog));
        activity.villageList = (ListView) dialog.findViewById(R.id.spineer_items);
        TextView textview = (TextView) dialog.findViewById(R.id.spin_header);
        textview.setText(activity.getResources().getString(R.string.activity_select_unit));
        // pendingValue holds the block code chosen in the HQ picker, so the units follow the
        // latest HQ choice.
        activity.loadVillages(activity.pendingValue);
        textview.setTypeface(activity.typeface);
        activity.villageList.setOnItemClickListener(new UnitItemClickListener(this, dialog));
    }
}
