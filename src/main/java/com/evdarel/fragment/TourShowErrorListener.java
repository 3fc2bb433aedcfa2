/*
 * Volley error callback for the tour request: it dismisses the loader dialog and calls
 * fragment.refreshList, without showing any alert.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TourShowErrorListener implements Response.ErrorListener {
    private TourShowFragment fragment;
    private Dialog dialog;

    TourShowErrorListener(TourShowFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        fragment.refreshList();
    }
}
