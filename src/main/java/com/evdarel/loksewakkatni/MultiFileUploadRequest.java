/*
 * Volley upload request from MainActivity that passes its URL, error and success listeners, three
 * files and a JSON object straight to ThreeFileMultipartRequest.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.ThreeFileMultipartRequest;

import java.io.File;

import org.json.JSONObject;

/**
 * Multipart request carrying three files and one JSON body; the result is built by
 * ThreeFileMultipartRequest.
 */
final class MultiFileUploadRequest extends ThreeFileMultipartRequest {
    private MainActivity activity;

    /**
     * The files reach the base constructor in argument order (file, file1, file2), so callers must
     * pass them in the order the base class expects.
     */
    MultiFileUploadRequest(MainActivity a, String url, Response.ErrorListener errorListener, Response.Listener listener, File file, File file1, File file2, JSONObject jsonObject) {
        super(url, errorListener, listener, file, file1, file2, jsonObject);
        this.activity = a;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            new String(response.data, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Parsing is delegated unchanged; the returned Response is the base class's result.
        return super.parseNetworkResponse(response);
    }
}
