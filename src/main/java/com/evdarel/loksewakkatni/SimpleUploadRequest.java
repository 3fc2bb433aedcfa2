/*
 * Single-file multipart Volley request for MainActivity that adds nothing to MultipartRequest: the
 * constructor forwards every argument and parseNetworkResponse returns the base result.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

final class SimpleUploadRequest extends MultipartRequest {
    private MainActivity activity;

    SimpleUploadRequest(MainActivity a, String url, Response.ErrorListener errorListener, Response.Listener listener, File file, JSONObject jsonObject) {
        super(url, errorListener, listener, file, jsonObject);
        this.activity = a;
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
