/*
 * Multipart request for uploading a capture file together with a JSON body. URL, listeners, file
 * and JSON go straight to the shared parent request, and response parsing is left entirely to that
 * parent.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

//capture and location upload
final class CaptureUploadRequest extends MultipartRequest {
    private CombineMapAndPicCapture capture;

    CaptureUploadRequest(CombineMapAndPicCapture combineMapAndPicCapture, String url, Response.ErrorListener errorListener, Response.Listener listener, File file, JSONObject jSONObject) {
        super(url, errorListener, listener, file, jSONObject);
        this.capture = combineMapAndPicCapture;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
