/*
 * Volley error listener for the capture activity that only prints the error's stack trace. The
 * request ends without any feedback to the user.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//check-in print error
final class RequestErrorListener implements Response.ErrorListener {
    private CombineMapAndPicCapture capture;

    RequestErrorListener(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
