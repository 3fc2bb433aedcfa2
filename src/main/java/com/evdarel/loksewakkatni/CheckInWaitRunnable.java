/*
 * Runs after a wait for the check-in reply. If no status message has arrived by then, it reports a
 * slow network to the activity, cancels requests tagged "checkin" and closes the progress dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

//check-in complete/not
final class CheckInWaitRunnable implements Runnable {
    private CombineMapAndPicCapture capture;
    private ProgressDialog dialog;

    CheckInWaitRunnable(CombineMapAndPicCapture combineMapAndPicCapture, ProgressDialog progressDialog) {
        capture = combineMapAndPicCapture;
        dialog = progressDialog;
    }

    @Override
    public final void run() {
        if (capture.statusMessage == "") {
            capture.handleSlowNetwork();
            MyApps.getInstance().cancelAll("checkin");
            dialog.dismiss();
        }
    }
}
