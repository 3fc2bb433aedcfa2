/*
 * Runnable that ends a capture flow: it dismisses the progress dialog, opens MainActivity, then
 * finishes the capture activity together with the activities beneath it in the same task affinity.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.Intent;

final class MapCaptureFinishRunnable implements Runnable {
    private CombineMapAndPicCapture capture;
    private ProgressDialog dialog;

    MapCaptureFinishRunnable(CombineMapAndPicCapture activity, ProgressDialog progressDialog) {
        this.capture = activity;
        this.dialog = progressDialog;
    }

    public final void run() {
        dialog.dismiss();
        Intent intent = new Intent(capture, MainActivity.class);
        capture.startActivity(intent);
        capture.finish();
        // finishAffinity also closes the activities below this one, so Back from MainActivity does
        // not lead back into them.
        android.support.v4.app.ActivityCompat.finishAffinity(capture);
    }
}
