/*
 * Handles a failed team leave-status request: it closes the progress dialog from
 * TeamLeaveStatusClickListener and prints the error, with nothing shown to the user.
 */
package com.evdarel.adapter;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TeamLeaveStatusErrorListener implements Response.ErrorListener {

    private TeamLeaveAdapter adapter;
    private ProgressDialog dialog;

    TeamLeaveStatusErrorListener(TeamLeaveAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        error.printStackTrace();
    }
}
