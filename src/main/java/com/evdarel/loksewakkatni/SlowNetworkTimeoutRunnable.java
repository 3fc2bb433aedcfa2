package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import com.evdarel.fragment.DialogHelper;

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
            DialogHelper alertHelper = this.activity.alertHelper;
            MainActivity activity = this.activity;
            alertHelper.showAlert(activity, "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", activity.getResources().getString(R.string.alert));
        }
    }
}
