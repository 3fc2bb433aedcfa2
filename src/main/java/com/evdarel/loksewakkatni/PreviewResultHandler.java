package com.evdarel.loksewakkatni;

import com.a.a.aa;

import org.json.JSONObject;

//advertise
final class PreviewResultHandler implements aa {
    private CombineMapAndPicCapture capture;

    PreviewResultHandler(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    /**
     * The response must be a JSONObject, or the cast throws ClassCastException.
     */
    @Override
    public final void a(Object obj) {
        JSONObject response = (JSONObject) obj;
        this.capture.onAdvertisementResponse(response);
    }
}
