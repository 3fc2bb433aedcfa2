/*
 * Opens a full-screen list dialog with no title for choosing a scheme. The dialog is bound to the
 * activity's schemeNames list, and then the activity is asked to load schemes. The close icon and
 * row taps go to their own listeners. Opening the picker resets the scheme field to its
 * placeholder, so submitting without a new pick fails validation.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

//SCHEME SPINNER
final class SchemeSpinnerClickListener implements View.OnClickListener {
    final CaptureTicketImageActivity activity;

    SchemeSpinnerClickListener(CaptureTicketImageActivity captureticketimageactivity) {
        activity = captureticketimageactivity;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.spinner_dialog_full_screen);
        dialog.show();
        ((ImageView) dialog.findViewById(R.id.close_dialog)).setOnClickListener(new SchemeDialogDismissListener(this, dialog));
        activity.schemeList = (ListView) dialog.findViewById(R.id.spineer_items);
        TextView textview = (TextView) dialog.findViewById(R.id.spin_header);
        textview.setText(activity.getResources().getString(R.string.select_scheme));
        textview.setTypeface(activity.typeface);
        // The adapter is built over the schemeNames list before loadSchemes runs, so the rows come
        // from whatever that list holds.
        ArrayAdapter arrayadapter = new ArrayAdapter(activity, R.layout.spinner_dialog_item, R.id.spnner_item, activity.schemeNames);
        activity.schemeList.setAdapter(arrayadapter);
        activity.loadSchemes();
        // activity_scheme is the exact placeholder text that the submit check looks for.
        activity.activityTypeView.setText(activity.getResources().getString(R.string.activity_scheme));
        activity.schemeList.setOnItemClickListener(new SchemeItemClickListener(this, dialog));
    }
}
