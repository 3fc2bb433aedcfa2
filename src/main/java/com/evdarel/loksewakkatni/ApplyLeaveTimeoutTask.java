/*
 * Runs 10 seconds after a leave request is queued. If selectedLeave still holds the empty literal,
 * which the response listener replaces on success, it cancels requests tagged "applyleave", shows
 * a fixed alert text and dismisses the shared progress dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

final class ApplyLeaveTimeoutTask implements Runnable
{
    private LeaveActivity activity;
    private ProgressDialog dialog;

    ApplyLeaveTimeoutTask(final LeaveActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (this.activity.selectedLeave == "") {
            // The tag must match the one ApplyLeaveClickListener passes to addRequest.
            MyApps.getInstance().cancelAll("applyleave");
            this.activity.alertHelper.showAlert(this.activity, "\u0906\u092a\u0915\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947 \u0928\u0947\u091f \u0938\u094d\u092a\u0940\u0921 \u0938\u094d\u0932\u094b \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 ", this.activity.getResources().getString(R.string.alert));
            this.dialog.dismiss();
        }
    }
}
