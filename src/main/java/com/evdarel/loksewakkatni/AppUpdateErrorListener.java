/*
 * Volley error callback for a MainActivity request: it closes the progress dialog, logs the error,
 * and shows the app-update alert only when the reply carries HTTP 404.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AppUpdateErrorListener implements Response.ErrorListener {
    private MainActivity activity;
    private ProgressDialog dialog;

    AppUpdateErrorListener(MainActivity a, ProgressDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The dialog is closed before anything else, so it goes away for every kind of error.
        this.dialog.dismiss();
        error.printStackTrace();
        // 404 from the server means this app version is no longer supported
        if (error.networkResponse != null && error.networkResponse.statusCode == 404) {
            // Both texts come from the app_update and alert string resources; a missing
            // networkResponse or any other status shows nothing.
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.app_update), this.activity.getResources().getString(R.string.alert));
        }
    }
}
