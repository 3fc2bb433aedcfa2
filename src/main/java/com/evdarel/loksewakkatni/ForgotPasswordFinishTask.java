/*
 * Closes the forgot-password screen when run. The response listener posts it three seconds after a
 * successful request.
 */
package com.evdarel.loksewakkatni;

final class ForgotPasswordFinishTask implements Runnable {

    private ForgotPasswordActivity activity;

    ForgotPasswordFinishTask(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
