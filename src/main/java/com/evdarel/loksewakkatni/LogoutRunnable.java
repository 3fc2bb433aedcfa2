/*
 * Performs the same logout as a scheduled job. It stores "out" under "login", finishes the
 * activity's task stack, clears the handler queue and dismisses the dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.os.Handler;

//logout runnable
final class LogoutRunnable implements Runnable {
    private CombineMapAndPicCapture capture;
    private Handler handler;
    private Dialog dialog;

    LogoutRunnable(CombineMapAndPicCapture combineMapAndPicCapture, Handler handler, Dialog dialog) {
        this.capture = combineMapAndPicCapture;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        SessionPrefs.saveValue(this.capture, "login", "out");
        android.support.v4.app.ActivityCompat.finishAffinity(this.capture);
        // Clearing the whole handler queue stops later scheduled work from reaching the finished
        // activity.
        this.handler.removeCallbacksAndMessages(null);
        this.dialog.dismiss();
        this.capture.finish();
    }
}
