/*
 * Delayed task posted ten seconds after the password change is sent. When the fragment's
 * pendingHash still matches the empty literal, it cancels queued requests tagged "changepassword",
 * shows an alert and closes the progress dialog.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class ChangePasswordTimeoutTask implements Runnable {
    private ChangepasswordFragment fragment;
    private ProgressDialog dialog;

    ChangePasswordTimeoutTask(ChangepasswordFragment changepasswordFragment, ProgressDialog progressDialog) {
        fragment = changepasswordFragment;
        dialog = progressDialog;
    }

    @Override
    public void run() {
        // No response stored yet: cancel the request and report a slow connection
        if (fragment.pendingHash == "") {

            // Cancelling by tag stops Volley from delivering a late reply to the success or error
            // listener after the alert has been shown.
            MyApps.getInstance().cancelAll("changepassword");
            fragment.alertHelper.showCustomDialog(fragment.getActivity(),
                    "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ",
                    fragment.getResources().getString(R.string.alert));
            // The dialog is closed only in this branch. When a reply was recorded, the success
            // listener has already dismissed it.
            dialog.dismiss();
        }
    }
}
