/*
 * Gives up on a slow attendance request when run. If lastQuery still shows no stored reply, it
 * closes the progress dialog, cancels requests through MyApps using the tag "getdata", and shows a
 * fixed slow-network message. When it runs is decided by the code that posts it.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class AttendanceTimeoutRunnable implements Runnable {
    private AttendanceFragment fragment;
    private Dialog dialog;

    public AttendanceTimeoutRunnable(AttendanceFragment attendanceFragment, Dialog progressDialog) {
        fragment = attendanceFragment;
        dialog =progressDialog;
    }

    @Override
    public void run() {
        // Skipped once the fragment is detached, because getActivity and getResources need an
        // attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.lastQuery == "") {
            dialog.dismiss();
            MyApps.getInstance().cancelAll("getdata");
            fragment.helper.showCustomDialog(fragment.getActivity(),
                    "\u0906\u092a\u0915\u0947 \u092e\u094b\u092c\u093e\u0907\u0932 \u092e\u0947 \u0928\u0947\u091f \u0938\u094d\u092a\u0940\u0921 \u0938\u094d\u0932\u094b \u0939\u0948 , \u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902 ",
                    fragment.getResources().getString(R.string.alert));
        }
    }
}
