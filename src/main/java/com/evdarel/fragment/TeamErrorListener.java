/*
 * Handles a failed team-data request. It closes the dialog, then picks an alert from the HTTP
 * status: 404 shows the app-update text and 500 the network-error text, while other codes show
 * nothing. With no network response, reading statusCode throws NullPointerException and an alert
 * with a fixed message is shown.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class TeamErrorListener implements Response.ErrorListener {
    private MyTeamFragment fragment;
    private Dialog dialog;

    TeamErrorListener(MyTeamFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        try {
            switch (error.networkResponse.statusCode) {
                case 404:
                    fragment.helper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(R.string.app_update), fragment.getResources().getString(R.string.alert));
                    break;
                case 500:
                    fragment.helper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(R.string.network_error), fragment.getResources().getString(R.string.alert));
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            fragment.helper.showCustomDialog(fragment.getActivity(), "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", fragment.getResources().getString(R.string.alert));
        }
    }
}
