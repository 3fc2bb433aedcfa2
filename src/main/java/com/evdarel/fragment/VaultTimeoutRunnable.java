/*
 * Falls back for a slow vault request when run. If filterText still shows no stored reply, it
 * loads local records, cancels requests through MyApps using the tag "getdata", and closes the
 * progress dialog.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;

final class VaultTimeoutRunnable implements Runnable {
    private VaultFragment fragment;
    private Dialog dialog;

    public VaultTimeoutRunnable(VaultFragment fragment1, Dialog progressDialog) {
        fragment = fragment1;
        dialog =progressDialog;
    }

    @Override
    public void run() {
        if (fragment.filterText == "") {
            fragment.loadLocalRecords();
            MyApps.getInstance().cancelAll("getdata");
            dialog.dismiss();
        }
    }
}
