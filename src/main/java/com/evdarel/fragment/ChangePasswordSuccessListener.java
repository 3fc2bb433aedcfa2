/*
 * Volley success callback for the password change: stores the reply text in the fragment's
 * pendingHash, closes the progress dialog and passes the JSON to handleChangeResponse.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONObject;

@SuppressWarnings({ "unchecked", "rawtypes" })
final class ChangePasswordSuccessListener implements Response.Listener {
    private ChangepasswordFragment fragment;
    private ProgressDialog dialog;

    ChangePasswordSuccessListener(ChangepasswordFragment changepasswordFragment,
            ProgressDialog progressDialog) {
        fragment = changepasswordFragment;
        dialog = progressDialog;
    }

    @Override
    public void onResponse(final Object object) {

        JSONObject response = (JSONObject) object;
        // Set before the dialog is closed and the reply is handled. ChangePasswordTimeoutTask
        // reads this field ten seconds after sending to decide whether to act.
        fragment.pendingHash = response.toString();
        dialog.dismiss();
        fragment.handleChangeResponse(response);
    }
}
