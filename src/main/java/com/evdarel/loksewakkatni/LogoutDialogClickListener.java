/*
 * Logs the user out from the dialog button. It stores "out" under "login", finishes this activity
 * and those below it in the task, drops pending handler work and closes the dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

//logout dialog handler
final class LogoutDialogClickListener implements View.OnClickListener {
    private CombineMapAndPicCapture capture;
    private Handler handler;
    private Dialog dialog;

    LogoutDialogClickListener(CombineMapAndPicCapture activity, Handler handler, Dialog dialog) {
        capture = activity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SessionPrefs.saveValue(capture, "login", "out");
        android.support.v4.app.ActivityCompat.finishAffinity(capture);
        // Passing null removes every queued callback and message, so no delayed job runs after
        // logout.
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        capture.finish();
    }
}
