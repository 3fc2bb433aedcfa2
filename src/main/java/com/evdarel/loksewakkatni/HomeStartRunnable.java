/*
 * Starts the home screen with a "from" extra of "home". It is posted three seconds after a
 * successful inside contact submission, and the contact screen itself is not finished.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;

final class HomeStartRunnable implements Runnable {
    private ContactUsInsideActivity activity;

    HomeStartRunnable(ContactUsInsideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("from", "home"));
    }
}
