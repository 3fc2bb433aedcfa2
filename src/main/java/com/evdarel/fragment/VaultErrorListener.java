package com.evdarel.fragment;

import android.app.Dialog;

final class VaultErrorListener  implements com.a.a.z {
    private VaultFragment fragment;
    private Dialog dialog;

    public VaultErrorListener(VaultFragment fragment1, Dialog progressDialog) {
        fragment = fragment1;
        dialog =progressDialog;
    }
    @Override
    public void a(com.a.a.af error) {
        dialog.dismiss();

        // On any request error, the fragment falls back to its locally stored records.
        fragment.loadLocalRecords();
    }
}
