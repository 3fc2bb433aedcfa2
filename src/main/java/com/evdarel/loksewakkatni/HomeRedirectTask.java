/*
 * Opens HomeActivity with the extra "loadactivity" set to "leave". It uses the LeaveActivity held
 * by the ApplyLeaveResponseListener that posts it 2 seconds after a confirmed leave.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;

final class HomeRedirectTask implements Runnable
{
    private ApplyLeaveResponseListener listener;

    HomeRedirectTask(final ApplyLeaveResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent(this.listener.activity, HomeActivity.class);
        intent.putExtra("loadactivity", "leave");
        this.listener.activity.startActivity(intent);
    }
}
