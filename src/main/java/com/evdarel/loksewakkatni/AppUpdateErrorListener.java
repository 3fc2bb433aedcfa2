package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

final class AppUpdateErrorListener implements com.a.a.z {
    private MainActivity activity;
    private ProgressDialog dialog;

    AppUpdateErrorListener(MainActivity a, ProgressDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public final void a(com.a.a.af error) {
        // The dialog closes on every failure; only a 404 response also shows the update alert.
        this.dialog.dismiss();
        error.printStackTrace();
        // 404 from the server means this app version is no longer supported
        if (error.a != null && error.a.a == 404) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.app_update), this.activity.getResources().getString(R.string.alert));
        }
    }
}
