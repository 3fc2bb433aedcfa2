/*
 * Handles a failed Volley request for MainActivity. It prints the error, closes the progress
 * dialog, shows the network-error alert and sets the upload_data view's background to the red
 * drawable.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NetworkErrorListener implements Response.ErrorListener {

    private MainActivity activity;
    private ProgressDialog dialog;

    NetworkErrorListener(MainActivity activity, ProgressDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.dialog.dismiss();
        this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.network_error), this.activity.getResources().getString(R.string.alert));
        this.activity.upload_data.setBackgroundResource(R.drawable.ic_red);
    }
}
