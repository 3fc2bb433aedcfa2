/*
 * Validates the check-in form on the ticket activity. Only when every field passes, and neither
 * autoTimeOff nor autoTimeZoneOff is set, does it open the combined map and photo capture screen
 * with the form values as extras. Every failing field gets its own error at once, so the user sees
 * all problems together. When a time flag is set, an alert asks the user to retry instead.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

import com.evdarel.utils.AppUtils;

//CheckIn Click
final class CheckInSubmitClickListener implements View.OnClickListener {
    private CaptureTicketImageActivity activity;

    CheckInSubmitClickListener(CaptureTicketImageActivity ticket) {
        activity = ticket;
    }

    @Override
    public final void onClick(View view) {

        // Any failing check clears this flag, and no check stops early.
        boolean flag = true;
        // A field that still shows its placeholder text counts as unselected.
        if (activity.headquarterView.getText().toString().equals(activity.getResources().getString(R.string.activity_select_hq))) {
            activity.headquarterView.setError(activity.getResources().getString(R.string.activity_select_hq));
            flag = false;
        }
        if (activity.unitView.getText().toString().equals(activity.getResources().getString(R.string.activity_select_unit))) {
            activity.unitView.setError(activity.getResources().getString(R.string.activity_select_unit));
            flag = false;
        }

        if (activity.activityTypeView.getText().toString().equals(activity.getResources().getString(R.string.activity_scheme))) {
            activity.activityTypeView.setError(activity.getResources().getString(R.string.select_scheme));
            flag = false;
        }

        // Only an exactly empty note fails, so a note made only of spaces passes.
        if (activity.notesEdit.getText().toString().equals("")) {
            activity.notesEdit.setError(activity.getResources().getString(R.string.add_note));
            flag = false;
        }


        if (flag) {


            if (!(activity.autoTimeOff) && !(activity.autoTimeZoneOff)) {

                Intent intent = new Intent(activity, CombineMapAndPicCaptureActivity.class);
                intent.putExtra("txtUsername", AppUtils.getSessionManager(activity).getUserDetails().getUsername());
                intent.putExtra("txtNote", activity.notesEdit.getText().toString());
                intent.putExtra("txtArea", activity.unitView.getText().toString());
                // The scheme item listener sets pendingMessage to the chosen scheme name. The HQ
                // item listener sets pendingValue to the chosen block code.
                intent.putExtra("txtScheme", activity.pendingMessage);
                intent.putExtra("txtBlock", activity.pendingValue);
                // "ACT" marks this launch apart from the "LOGIN" and "LOGOUT" values that the
                // capture screen's listeners check.
                intent.putExtra("FROM", "ACT");
                activity.startActivity(intent);


            } else {

                activity.dialogHelper.showAlert(activity,
                        activity.getResources().getString(R.string.gps_retry),
                        activity.getResources().getString(R.string.alert));

            }
        }
    }
}
