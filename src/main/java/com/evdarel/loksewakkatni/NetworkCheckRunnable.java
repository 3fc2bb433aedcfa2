/*
 * Checks whether the inside contact submission has received a reply, using the remarks field that
 * the response listener fills. The progress dialog is closed here only on the no-reply path,
 * because the response listener closes it once a reply has arrived.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

final class NetworkCheckRunnable implements Runnable {
    private ContactUsInsideActivity activity;
    private ProgressDialog dialog;

    NetworkCheckRunnable(ContactUsInsideActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {

        // No response arrived yet: cancel the pending request and warn about the slow connection
        if (activity.remarks == "") {
            MyApps.getInstance().cancelAll("contactus");
            activity.dialogHelper.showAlert(activity, "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", activity.getResources().getString(R.string.alert));

            dialog.dismiss();
        }
    }
}
