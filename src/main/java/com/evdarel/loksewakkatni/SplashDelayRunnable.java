/*
 * Runnable that moves the splash screen onward by calling SpleshActivity.navigateNext when it
 * runs.
 */
package com.evdarel.loksewakkatni;

final class SplashDelayRunnable implements Runnable {
    private SpleshActivity activity;


    SplashDelayRunnable(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.navigateNext();
    }
}
