/*
 * Receives a successful Volley reply, expects it to be a JSONObject, and hands it to the
 * activity's onAdvertisementResponse.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;

import org.json.JSONObject;

//advertise
final class PreviewResultHandler implements Response.Listener {
    private CombineMapAndPicCapture capture;

    PreviewResultHandler(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        this.capture.onAdvertisementResponse(response);
    }
}
