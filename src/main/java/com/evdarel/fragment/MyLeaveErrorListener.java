/*
 * On a Volley error from the leave-list request, closes the progress dialog and prints the stack
 * trace. leaveItems and the adapter stay as they were.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MyLeaveErrorListener implements Response.ErrorListener {
    private MyLeaveFragment fragment;
    private ProgressDialog dialog;

    MyLeaveErrorListener(MyLeaveFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        error.printStackTrace();
    }
}
