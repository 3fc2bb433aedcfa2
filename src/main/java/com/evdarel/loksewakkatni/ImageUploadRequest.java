/*
 * Multipart upload request tied to the capture activity. The constructor hands URL, listeners,
 * file and JSON body to the shared parent, and parsing is passed back to the parent unchanged.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class ImageUploadRequest extends MultipartRequest {

    private CombineMapAndPicCapture capture;

    ImageUploadRequest(CombineMapAndPicCapture compare, String url, Response.ErrorListener errorListener, Response.Listener listener, File file,
                       JSONObject jsonObject) {
        super(url, errorListener, listener, file, jsonObject);
        this.capture = compare;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse netWorkResponse) {
        return super.parseNetworkResponse(netWorkResponse);
    }


}
