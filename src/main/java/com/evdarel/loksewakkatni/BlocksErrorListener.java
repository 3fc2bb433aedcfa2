/*
 * Error callback for the blocks download; its body is empty, so a failure leaves the local blocks
 * table unchanged and shows nothing to the user.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BlocksErrorListener implements Response.ErrorListener {
    private WelcomeActivity activity;

    BlocksErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

}
