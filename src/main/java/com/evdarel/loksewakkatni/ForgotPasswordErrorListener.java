/*
 * Handles a failed forgot-password request. The progress dialog is always closed. An HTTP 404
 * shows the app-update alert and a 500 shows a network error alert. Any other status shows
 * nothing, including an error with no network response, which is treated as 0.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ForgotPasswordErrorListener implements Response.ErrorListener {

    private ForgotPasswordActivity activity;
    private ProgressDialog dialog;

    ForgotPasswordErrorListener(ForgotPasswordActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        dialog.dismiss();
        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        if (statusCode == 404) {

            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.app_update), activity.getResources().getString(R.string.alert));
        }
        if (statusCode == 500) {
            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.network_error), activity.getResources().getString(R.string.alert));
        }
    }
}
