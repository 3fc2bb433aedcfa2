/*
 * Confirm-button handler for logout: it finishes LogoutActivity, saves "out" under the "login"
 * session key and finishes the task affinity.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

final class LogoutConfirmListener implements android.view.View.OnClickListener {
    private Handler handler;
    private LogoutActivity activity;
    private Dialog dialog;

    LogoutConfirmListener(LogoutActivity a, Dialog d, Handler h) {this.activity = a;this.dialog = d;this.handler = h;}

    @Override
    public final void onClick(View v) {
        activity.finish();
        SessionPrefs.saveValue(activity, "login", "out");
        android.support.v4.app.ActivityCompat.finishAffinity(this.activity);
        dialog.dismiss();
        // A null token removes every pending callback and message on this Handler, so no delayed
        // task on it runs after logout.
        this.handler.removeCallbacksAndMessages(null);
    }
}
