/*
 * Calls finish on the stored address-capture activity each time this Runnable runs.
 */
package com.evdarel.loksewakkatni;

final class CaptureFinishRunnable implements Runnable {
    private CapturePictureForAddressActivity activity;

    CaptureFinishRunnable(CapturePictureForAddressActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.finish();
    }
}
