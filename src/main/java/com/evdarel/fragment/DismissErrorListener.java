/*
 * Volley error handler that prints the error's stack trace and closes the given progress dialog.
 * It shows no message, so the user only sees the dialog disappear.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DismissErrorListener implements Response.ErrorListener {
    private HomeNewFragment fragment;
    private ProgressDialog dialog;

    DismissErrorListener(HomeNewFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.dialog.dismiss();
    }
}
