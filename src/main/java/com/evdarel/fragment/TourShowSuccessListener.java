package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

final class TourShowSuccessListener implements com.a.a.aa {
    private TourShowFragment fragment;
    private Dialog dialog;

    TourShowSuccessListener(TourShowFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a(Object response) {
        JSONObject responseObject = (JSONObject) response;
        dialog.dismiss();
        // A non-empty query tells TourShowTimeoutRunnable that a response arrived, so the timeout
        // leaves the list alone.
        fragment.query = responseObject.toString();
        fragment.parseTours(responseObject);

    }
}
