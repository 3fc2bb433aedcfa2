/*
 * Volley error callback for LogoutActivity requests that only prints the error's stack trace; the
 * activity and its state stay unchanged.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LogoutErrorListener implements Response.ErrorListener {
    private LogoutActivity activity;

    LogoutErrorListener(LogoutActivity a) {this.activity = a;}

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
