/*
 * Runnable that closes the address update screen when it runs.
 */
package com.evdarel.loksewakkatni;

final class FinishRunnable implements Runnable {
    private AddressUpdateActivity activity;

    FinishRunnable(AddressUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }

}
