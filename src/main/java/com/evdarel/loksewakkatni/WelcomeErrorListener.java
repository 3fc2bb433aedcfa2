/*
 * Error callback for WelcomeActivity requests that only prints the stack trace; no alert is shown.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class WelcomeErrorListener implements Response.ErrorListener {
    private WelcomeActivity activity;

    WelcomeErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}
