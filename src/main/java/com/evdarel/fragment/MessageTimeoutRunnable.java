/*
 * Checks whether a message reply has arrived. If the fragment is still attached and emptyText
 * still equals the empty literal, it closes the dialog, cancels the Volley requests tagged
 * notification and shows an alert with a fixed message.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class MessageTimeoutRunnable implements Runnable {
    private MessageFragment fragment;
    private ProgressDialog dialog;

    MessageTimeoutRunnable(MessageFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // getActivity and getResources need an attached fragment, so the check stops here once the
        // fragment is detached.
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.emptyText == "") {
            dialog.dismiss();
            MyApps.getInstance().cancelAll("notification");
            fragment.alertHelper.showCustomDialog(fragment.getActivity(), "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", fragment.getResources().getString(R.string.alert));
        }
    }
}
