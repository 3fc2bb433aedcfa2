package com.evdarel.fragment;

import android.app.ProgressDialog;

/**
 * Only dismisses the dialog; no message is shown to the user.
 */
final class MessageErrorListener implements com.a.a.z {
    private MessageFragment fragment;
    private ProgressDialog dialog;

    MessageErrorListener(MessageFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a(com.a.a.af error) {
        // emptyText is not set here.
        dialog.dismiss();
    }
}
