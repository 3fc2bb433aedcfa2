package com.evdarel.fragment;

import android.app.ProgressDialog;

/**
 * Dismisses the dialog and prints the error; the leave list is left unchanged.
 */
final class LeaveErrorListener3 implements com.a.a.z {
    private MyLeaveFragment fragment;
    private ProgressDialog dialog;

    LeaveErrorListener3(MyLeaveFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a(com.a.a.af error) {
        dialog.dismiss();
        error.printStackTrace();
    }
}
