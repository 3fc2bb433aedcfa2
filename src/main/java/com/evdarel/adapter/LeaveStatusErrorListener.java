package com.evdarel.adapter;

import android.app.ProgressDialog;

import com.a.a.af;

/**
 * On a failed leave status request, only the progress dialog is closed. The user sees no message.
 */
final class LeaveStatusErrorListener implements com.a.a.z {

    private LeaveAdapter adapter;
    private ProgressDialog dialog;

    LeaveStatusErrorListener(LeaveAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;

    }

    @Override
    public final void a(af error) {
        dialog.dismiss();
        error.printStackTrace();
    }
}
