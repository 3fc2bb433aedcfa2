/*
 * Handles a successful message reply by closing the progress dialog, storing the raw reply text in
 * emptyText and passing the JSON to parseMessages.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class MessageSuccessListener implements Response.Listener {
    private MessageFragment fragment;
    private ProgressDialog dialog;

    MessageSuccessListener(MessageFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        dialog.dismiss();
        // Storing the text marks the reply as received, so a later MessageTimeoutRunnable check
        // does nothing.
        fragment.emptyText = response.toString();
        fragment.parseMessages(response);
    }

}
