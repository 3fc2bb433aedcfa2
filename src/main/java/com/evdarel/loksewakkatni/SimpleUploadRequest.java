package com.evdarel.loksewakkatni;

import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

/**
 * Upload request that adds only the activity reference; the response goes straight to
 * MultipartRequest.
 */
final class SimpleUploadRequest extends MultipartRequest {
    private MainActivity activity;

    SimpleUploadRequest(MainActivity a, String url, com.a.a.z errorListener, com.a.a.aa listener, File file, JSONObject jsonObject) {
        super(url, errorListener, listener, file, jsonObject);
        this.activity = a;
    }

    @Override
    protected final com.a.a.y a(com.a.a.o response) {
        return super.a(response);
    }
}
