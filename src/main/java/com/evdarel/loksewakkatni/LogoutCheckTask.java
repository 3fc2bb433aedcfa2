/*
 * Runnable for LogoutActivity that calls MyApps.getInstance().cancelAll("login") only when its
 * check on activity.adType passes at run time.
 */
package com.evdarel.loksewakkatni;

final class LogoutCheckTask implements Runnable {
    private LogoutActivity activity;

    LogoutCheckTask(LogoutActivity a) {this.activity = a;}

    @Override
    public final void run() {
        if (activity.adType == "") {
            MyApps.getInstance().cancelAll("login");
        }
    }
}
