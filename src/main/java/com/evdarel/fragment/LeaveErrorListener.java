/*
 * Volley error handler for leave requests that closes the progress dialog first and then prints
 * the stack trace. No message is shown to the user.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LeaveErrorListener implements Response.ErrorListener {
    private LeaveFragment leaveFragment;
    private ProgressDialog dialog;

    LeaveErrorListener(LeaveFragment leaveFragment, ProgressDialog dialog) {
        this.leaveFragment = leaveFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.dialog.dismiss();
        error.printStackTrace();
    }
}
