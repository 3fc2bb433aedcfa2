/*
 * Volley error handler for the profile update request. The stack trace is printed and the progress
 * dialog closed first. The status code then picks the alert: 404 asks for an app update and 500
 * reports a network error.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ProfileUpdateErrorListener implements Response.ErrorListener {
    private ProfileEdit_Activity activity;
    private Dialog dialog;

    ProfileUpdateErrorListener(ProfileEdit_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        dialog.dismiss();
        // errors without a network response (e.g. timeouts) carry no status code
        int code = error.networkResponse != null ? error.networkResponse.statusCode : 0;
        // Any other code, such as 0 for a request with no response or 401, ends here with the
        // dialog closed and no alert.
        if (code == 404) {
            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.app_update), activity.getResources().getString(R.string.alert));
        }

        if (code == 500) {
            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.network_error), activity.getResources().getString(R.string.alert));
        }
    }
}
