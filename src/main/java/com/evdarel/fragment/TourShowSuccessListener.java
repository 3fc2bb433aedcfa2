/*
 * Volley success callback for the tour request: it dismisses the loader, keeps the response text
 * in query and passes the JSONObject to fragment.parseTours.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class TourShowSuccessListener implements Response.Listener {
    private TourShowFragment fragment;
    private Dialog dialog;

    TourShowSuccessListener(TourShowFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject responseObject = (JSONObject) response;
        dialog.dismiss();
        // TourShowTimeoutRunnable falls back only while query is empty, so storing the text here
        // stops that fallback.
        fragment.query = responseObject.toString();
        fragment.parseTours(responseObject);

    }
}
