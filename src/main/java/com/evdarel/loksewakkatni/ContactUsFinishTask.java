/*
 * Closes the contact screen when run. The response listener posts it three seconds after a
 * successful submission.
 */
package com.evdarel.loksewakkatni;

final class ContactUsFinishTask implements Runnable {

    private ContactUsActivity activity;

    ContactUsFinishTask(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
