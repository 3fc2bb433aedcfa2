/*
 * Handles a failed apply-leave request. It dismisses the progress dialog it shares with the
 * response listener and the timeout task, prints the error, and picks an alert from the HTTP
 * status code.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ApplyLeaveErrorListener implements Response.ErrorListener
{
    private LeaveActivity activity;
    private ProgressDialog dialog;

    ApplyLeaveErrorListener(final LeaveActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        this.dialog.dismiss();
        error.printStackTrace();
        // Timeouts and connection errors carry no network response
        final int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        // A 404 shows the app_update text and a 500 shows the network_error text. Any other
        // status, including the 0 used when there is no response, shows no alert.
        if (statusCode == 404) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.app_update), this.activity.getResources().getString(R.string.alert));
        }
        if (statusCode == 500) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.network_error), this.activity.getResources().getString(R.string.alert));
        }
    }
}
