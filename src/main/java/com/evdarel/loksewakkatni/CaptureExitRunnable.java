/*
 * Runnable that closes the address-capture activity it holds by calling finish when run.
 */
package com.evdarel.loksewakkatni;

final class CaptureExitRunnable implements Runnable {
    private CapturePictureForAddressActivity activity;

    CaptureExitRunnable(CapturePictureForAddressActivity activity) {
        super();
        this.activity = activity;
    }

    public final void run() {
        this.activity.finish();
    }
}
