/*
 * Volley error handler that reacts to the HTTP status of a failed home-screen request. After
 * closing the dialog it shows the network_error alert and the red refresh icon for 500, and the
 * app_update alert for 404. Other codes get no message.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class StatusErrorListener implements Response.ErrorListener {
    private HomeNewFragment fragment;
    private ProgressDialog dialog;

    StatusErrorListener(HomeNewFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        this.dialog.dismiss();
        // networkResponse is null for failures with no HTTP reply, such as timeouts or no
        // connection, so those only close the dialog.
        if (error.networkResponse != null) {
            int code = error.networkResponse.statusCode;
            if (code == 500) {
                this.fragment.alerts.showCustomDialog(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.network_error), this.fragment.getResources().getString(R.string.alert));
                this.fragment.refresh_database.setBackgroundResource(R.drawable.ic_refresh_red1);
            } else if (code == 404) {
                this.fragment.alerts.showCustomDialog(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.app_update), this.fragment.getResources().getString(R.string.alert));
            }
        }
    }
}
