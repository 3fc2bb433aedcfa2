/*
 * Handles a failed profile request. A 404 shows the app-update alert and a 500 falls back to
 * showProfile. With no network response, reading statusCode throws NullPointerException, which
 * also falls back to showProfile. Other codes show nothing, and the dialog is closed in every
 * case.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class ProfileErrorListener implements Response.ErrorListener {
    private MainProfileFragment fragment;
    private Dialog dialog;

    ProfileErrorListener(MainProfileFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        try {
            switch (error.networkResponse.statusCode) {
                case 404:
                    fragment.alertHelper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(R.string.app_update), fragment.getResources().getString(R.string.alert));
                    break;
                case 500:
                    fragment.showProfile();
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            fragment.showProfile();
        }
        dialog.dismiss();
    }
}
