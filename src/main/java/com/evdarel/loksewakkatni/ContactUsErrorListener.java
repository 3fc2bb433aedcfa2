/*
 * Handles a failed contact-form submission. The progress dialog is always closed. Only an HTTP 404
 * reply shows the app-update alert; every other failure ends without a message.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ContactUsErrorListener implements Response.ErrorListener {

    private ContactUsActivity activity;
    private ProgressDialog dialog;

    ContactUsErrorListener(ContactUsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        dialog.dismiss();
        // An error that carries no network response maps to 0, which matches no case.
        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        if (statusCode == 404) {

            activity.dialogHelper.showAlert(activity, activity.getResources().getString(R.string.app_update), activity.getResources().getString(R.string.alert));
        }
    }
}
