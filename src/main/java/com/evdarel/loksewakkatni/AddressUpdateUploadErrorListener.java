/*
 * Handles a failed address upload. It logs the error and closes the progress dialog, then shows an
 * alert only for HTTP 404 (app-update message) or 500 (network-error message).
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AddressUpdateUploadErrorListener implements Response.ErrorListener {
    private AddressUpdateActivity activity;
    private Dialog dialog;

    AddressUpdateUploadErrorListener(AddressUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        dialog.dismiss();
        // Errors without a server response carry no status code
        int response_code = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        // Only 404 and 500 produce an alert; any other status, including the 0 used when no
        // response came, just closes the dialog silently.
        if (response_code == 404) {
            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.app_update), activity.getResources().getString(R.string.alert));
        }
        if (response_code == 500) {
            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.network_error), activity.getResources().getString(R.string.alert));
        }
    }

}
