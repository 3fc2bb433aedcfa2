/*
 * Volley error handler that only prints the error's stack trace. It dismisses no dialog and shows
 * nothing to the user.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorLogListener implements Response.ErrorListener {
    private HomeNewFragment fragment;

    ErrorLogListener(HomeNewFragment homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
