/*
 * Volley error handler for requests made by CombineMapAndPicCapture. It prints the error and
 * closes the progress dialog for every failure, including ones with no HTTP response, such as
 * timeouts. It then reacts to particular HTTP status codes through the activity's dialog helper
 * and handleSlowNetwork.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MapCaptureErrorListener implements Response.ErrorListener {

    private CombineMapAndPicCapture capture;
	private ProgressDialog dialog;
	
	MapCaptureErrorListener(CombineMapAndPicCapture capture, ProgressDialog dialog) {
		this.capture = capture;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		// The dialog is dismissed before the status check, so no branch below leaves it open.
		dialog.dismiss();
        // Only a non-null error.networkResponse is checked. 404 shows the app-update alert and 500
        // calls handleSlowNetwork. Any other code changes nothing else.
        if (error.networkResponse != null) {
            int statusCode = error.networkResponse.statusCode;
            if (statusCode == 404) {
                capture.dialogHelper.showAlertDialog(capture, capture.getResources().getString(R.string.app_update), capture.getResources().getString(R.string.alert));
            }
            if (statusCode == 500) {
                capture.handleSlowNetwork();
            }
        }
    }
}
