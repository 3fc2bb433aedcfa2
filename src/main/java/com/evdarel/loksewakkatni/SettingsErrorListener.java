/*
 * Error callback for the settings download; its empty body drops the error, and the stored
 * settings stay as they were.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SettingsErrorListener implements Response.ErrorListener {
    private WelcomeActivity activity;

    SettingsErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

}
