/*
 * Error callback for the schemes download; its body is empty, so failures are neither logged nor
 * shown.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class SchemeErrorListener implements Response.ErrorListener {
    private WelcomeActivity activity;

    SchemeErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

}
