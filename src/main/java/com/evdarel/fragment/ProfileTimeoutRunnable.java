/*
 * Falls back when no profile reply has been stored in defaultText. It shows the profile, cancels
 * requests tagged profileget and closes the dialog. Once a reply has set defaultText, it does
 * nothing.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;

final class ProfileTimeoutRunnable implements Runnable {
    private MainProfileFragment fragment;
    private Dialog dialog;

    ProfileTimeoutRunnable(MainProfileFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (fragment.defaultText == "") {
            fragment.showProfile();
            MyApps.getInstance().cancelAll("profileget");
            dialog.dismiss();
        }
    }
}
