/*
 * Handles a failed request from the address update screen. It prints the error's stack trace and
 * closes the dialog passed in at construction, and it does not look at the response.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AddressUpdateErrorListener implements Response.ErrorListener {

    private AddressUpdateActivity activity;
    private Dialog dialog;

    AddressUpdateErrorListener(AddressUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();

        dialog.dismiss();
    }
}
