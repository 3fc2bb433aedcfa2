/*
 * Volley error callback for MainActivity uploads: it logs the error, closes the progress dialog,
 * shows the network_error alert and turns the upload button red.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class UploadErrorListener implements Response.ErrorListener {
    private MainActivity activity;
    private ProgressDialog dialog;

    UploadErrorListener(MainActivity a, ProgressDialog d) {
        this.activity = a;
        this.dialog = d;}

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.dialog.dismiss();
        this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.network_error), this.activity.getResources().getString(R.string.alert));
        // Red is the failure marker; the success listeners set the same upload_data button green.
        this.activity.upload_data.setBackgroundResource(R.drawable.ic_red);
    }
}
