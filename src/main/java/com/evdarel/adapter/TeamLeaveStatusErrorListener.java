package com.evdarel.adapter;

import android.app.ProgressDialog;

import com.a.a.af;

/**
 * On a failed team leave request, only the progress dialog is closed. The user is not told.
 */
final class TeamLeaveStatusErrorListener implements com.a.a.z {

    private TeamLeaveAdapter adapter;
    private ProgressDialog dialog;

    TeamLeaveStatusErrorListener(TeamLeaveAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void a(af error) {
        dialog.dismiss();
        error.printStackTrace();
    }
}
