/*
 * Volley error callback for the change-password request. It dismisses the progress dialog first,
 * then turns the HTTP status into an alert on the fragment: 404 gives the app-update message, 500
 * the network-error message, and other statuses give none.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class ChangePasswordErrorListener implements Response.ErrorListener {
    private ChangepasswordFragment fragment;
    private ProgressDialog dialog;

    ChangePasswordErrorListener(ChangepasswordFragment changepasswordFragment,
            ProgressDialog progressDialog) {
        fragment = changepasswordFragment;
        dialog = progressDialog;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Dismissed before the status checks, so the dialog also closes for statuses that show no
        // alert, including 0 when no network response exists.
        dialog.dismiss();

        // Timeouts and connection failures carry no network response
        final int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;

        if (statusCode == 404) {
            fragment.alertHelper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(
                    R.string.app_update), fragment.getResources().getString(R.string.alert));
        }

        if (statusCode == 500) {
            fragment.alertHelper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(
                    R.string.network_error), fragment.getResources().getString(R.string.alert));
        }
    }
}
