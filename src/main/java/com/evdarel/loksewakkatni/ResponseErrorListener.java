/*
 * Prints any Volley request error for the capture activity. It does not retry, notify the user or
 * change the activity's state.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ResponseErrorListener implements Response.ErrorListener {
    private CombineMapAndPicCapture capture;

    ResponseErrorListener(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
