/*
 * On a failed vault request, closes the progress dialog and falls back to loadLocalRecords, so the
 * screen shows local records rather than an error.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VaultErrorListener  implements Response.ErrorListener {
    private VaultFragment fragment;
    private Dialog dialog;

    public VaultErrorListener(VaultFragment fragment1, Dialog progressDialog) {
        fragment = fragment1;
        dialog =progressDialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.dismiss();

        fragment.loadLocalRecords();
    }
}
