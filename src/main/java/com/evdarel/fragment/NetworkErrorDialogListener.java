/*
 * Volley error handler for home-screen requests. It closes the progress dialog and shows the
 * network_error alert through the fragment's alerts helper. It also sets the refresh button to the
 * red icon, which the upload listeners reset to ic_refresh after a successful upload.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class NetworkErrorDialogListener implements Response.ErrorListener {
    private HomeNewFragment fragment;
    private ProgressDialog dialog;

    NetworkErrorDialogListener(HomeNewFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.dialog.dismiss();
        this.fragment.alerts.showCustomDialog(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.network_error), this.fragment.getResources().getString(R.string.alert));
        this.fragment.refresh_database.setBackgroundResource(R.drawable.ic_refresh_red1);
    }
}
