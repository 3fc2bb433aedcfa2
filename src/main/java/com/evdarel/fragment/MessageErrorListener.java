/*
 * On any Volley error from a message request, only closes the progress dialog. Nothing is shown to
 * the user and nothing is logged.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MessageErrorListener implements Response.ErrorListener {
    private MessageFragment fragment;
    private ProgressDialog dialog;

    MessageErrorListener(MessageFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
    }
}
