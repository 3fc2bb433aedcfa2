/*
 * When run, gives up on a pending login if no reply has been recorded. LoginResponseHandler fills
 * activity.message when a reply arrives. While it is still empty, this dismisses the dialog,
 * cancels every request tagged "login", and shows a Hindi alert saying the network is slow and to
 * try again later.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

final class SlowNetworkTimeoutRunnable implements Runnable {

    private MainActivity activity;
    private ProgressDialog dialog;

    SlowNetworkTimeoutRunnable(MainActivity activity, ProgressDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // No login response has arrived yet
        if(this.activity.message == "") {
            this.dialog.dismiss();
            MyApps.getInstance().cancelAll("login");
            this.activity.alertHelper.showAlert(this.activity, "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", this.activity.getResources().getString(R.string.alert));
        }
    }
}
