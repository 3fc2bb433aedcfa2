package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.a.a.af;
import com.a.a.z;

/**
 * Handles failed requests from the capture screen. The progress dialog is always dismissed.
 */
final class MapCaptureErrorListener implements z {

    private CombineMapAndPicCapture capture;
	private ProgressDialog dialog;
	
	MapCaptureErrorListener(CombineMapAndPicCapture capture, ProgressDialog dialog) {
		this.capture = capture;
        this.dialog = dialog;
    }

    @Override
    public void a(af error) {
		error.printStackTrace();
		dialog.dismiss();
        // Only a non-null error.a is checked. 404 shows the app-update alert and 500 calls
        // handleSlowNetwork. Any other code changes nothing else.
        if (error.a != null) {
            int statusCode = error.a.a;
            if (statusCode == 404) {
                capture.dialogHelper.showAlertDialog(capture, capture.getResources().getString(R.string.app_update), capture.getResources().getString(R.string.alert));
            }
            if (statusCode == 500) {
                capture.handleSlowNetwork();
            }
        }
    }
}
