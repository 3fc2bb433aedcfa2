/*
 * Handles a failed leave-status request by closing the progress dialog opened in
 * LeaveStatusClickListener and printing the error; the user sees no message.
 */
package com.evdarel.adapter;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LeaveStatusErrorListener implements Response.ErrorListener {

    private LeaveAdapter adapter;
    private ProgressDialog dialog;

    LeaveStatusErrorListener(LeaveAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        error.printStackTrace();
    }
}
