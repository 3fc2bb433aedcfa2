/*
 * Runnable that logs the user out: it closes the dialog, finishes LogoutActivity, saves "out"
 * under the "login" session key and finishes the activity's task affinity.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

final class LogoutDismissTask implements Runnable {
    private LogoutActivity activity;
    private Dialog dialog;

    LogoutDismissTask(LogoutActivity a, Dialog d) {activity = a;dialog = d;}

    @Override
    public final void run() {
        dialog.dismiss();
        activity.finish();
        SessionPrefs.saveValue(activity, "login", "out");
        android.support.v4.app.ActivityCompat.finishAffinity(this.activity);
    }
}
