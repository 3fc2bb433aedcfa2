/*
 * Handles a failed login request for MainActivity. It dismisses the dialogs and tells the user
 * what went wrong. On a server error it sends the same login again through MainActivity.loginUser,
 * using the tag and body this handler was built with.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseHandler implements Response.ErrorListener {

    private MainActivity activity;
    private ProgressDialog loadingDialog;
    private ProgressDialog progressDialog;
    private String requestTag;
    private String requestBody;

    ErrorResponseHandler(MainActivity activity, ProgressDialog loadingDialog, ProgressDialog progressDialog, String requestTag, String requestBody) {
        super();
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.progressDialog = progressDialog;
        this.requestTag = requestTag;
        this.requestBody = requestBody;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.loadingDialog.dismiss();
        // With no network response the request never got an HTTP status, for example on a timeout
        // or with no connection. In this case only loadingDialog is dismissed, and the alert
        // carries the action "act".
        if(error.networkResponse == null) {
            this.activity.alertHelper.showAlertWithAction(this.activity, this.activity.getResources().getString(R.string.network_error), this.activity.getResources().getString(R.string.alert), "act");
            return;
        }

        int statusCode = error.networkResponse.statusCode;
        this.progressDialog.dismiss();
        // A 404 is shown as a need to update the app and a 500 retries the login. Any other status
        // only closes the dialogs.
        if(statusCode == 404) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.app_update), this.activity.getResources().getString(R.string.alert));
        }

        if(statusCode == 500) {
            this.activity.loginUser(this.requestTag, this.requestBody);
        }
    }
}
