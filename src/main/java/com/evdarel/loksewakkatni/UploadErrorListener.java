package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

final class UploadErrorListener implements com.a.a.z {
    private MainActivity activity;
    private ProgressDialog dialog;

    UploadErrorListener(MainActivity a, ProgressDialog d) {
        this.activity = a;
        this.dialog = d;}

    @Override
    public final void a(com.a.a.af error) {
        error.printStackTrace();
        this.dialog.dismiss();
        this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.network_error), this.activity.getResources().getString(R.string.alert));
        this.activity.upload_data.setBackgroundResource(R.drawable.ic_red);
    }
}
