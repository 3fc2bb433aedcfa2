package com.evdarel.fragment;

import android.app.ProgressDialog;

import org.json.JSONObject;

/**
 * Handles a message response.
 */
final class MessageSuccessListener implements com.a.a.aa {
    private MessageFragment fragment;
    private ProgressDialog dialog;

    MessageSuccessListener(MessageFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        dialog.dismiss();
        // emptyText is recorded before parsing, so MessageTimeoutRunnable skips its alert.
        fragment.emptyText = response.toString();
        fragment.parseMessages(response);
    }

}
