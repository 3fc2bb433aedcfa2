/*
 * Delayed check for the address upload. If no reply has been recorded yet, it closes the progress
 * dialog, cancels requests tagged "addresschange", and alerts the user about a slow connection.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

final class SlowNetworkNotifier implements Runnable {
    private AddressUpdateActivity activity;
    private Dialog dialog;

    SlowNetworkNotifier(AddressUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // No response has arrived yet: cancel the request and report a slow connection
        if (activity.addressType == "") {
            // The progress dialog closes before the cancel and the alert, so only the alert stays
            // on screen.
            this.dialog.dismiss();
            MyApps.getInstance().cancelAll("addresschange");
            activity.alertHelper.showAlert(activity, "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", activity.getResources().getString(R.string.alert));
        }
    }

}
