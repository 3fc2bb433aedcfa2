/*
 * Multipart Volley request that sends one file and a JSON object through MultipartRequest. The
 * constructor hands the URL, both listeners, the file and the JSON straight to the base class.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class ActivitySyncUploadRequest extends MultipartRequest {
    private MainActivity activity;

    ActivitySyncUploadRequest(MainActivity a, String url, Response.ErrorListener errorListener, Response.Listener listener, File file, JSONObject jsonObject) {
        super(url, errorListener, listener, file, jsonObject);
        this.activity = a;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            new String(response.data, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The Response the listener receives is exactly what MultipartRequest.parseNetworkResponse
        // builds from the raw network response.
        return super.parseNetworkResponse(response);
    }
}
