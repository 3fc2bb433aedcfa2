/*
 * Runs as a delayed timeout check for an AddressUpdateActivity. When the activity's remarks field
 * still holds the empty literal, it dismisses the dialog, cancels requests tagged "profile" and
 * shows a fixed alert text with the alert title; otherwise it does nothing.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

final class AddressUpdateTimeoutTask implements Runnable
{
    private AddressUpdateActivity activity;
    private Dialog dialog;

    /**
     * Both references are held until run fires, so a pending task keeps the activity and its
     * dialog reachable.
     */
    AddressUpdateTimeoutTask(final AddressUpdateActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (this.activity.remarks == "") {
            this.dialog.dismiss();
            MyApps.getInstance().cancelAll("profile");
            this.activity.alertHelper.showAlert(this.activity, "\u0906\u092a\u0915\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947 \u0928\u0947\u091f \u0938\u094d\u092a\u0940\u0921 \u0938\u094d\u0932\u094b \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 ", this.activity.getResources().getString(R.string.alert));
        }
    }
}
