package com.evdarel.loksewakkatni;

import com.evdarel.utils.MultipartRequest;

import java.io.File;

import org.json.JSONObject;

/**
 * Multipart ticket upload; the result is built by MultipartRequest.
 */
final class TicketUploadRequest2 extends MultipartRequest {
    private MainActivity activity;

    TicketUploadRequest2(MainActivity a, String url, com.a.a.z errorListener, com.a.a.aa listener, File file, JSONObject jsonObject) {
        super(url, errorListener, listener, file, jsonObject);
        this.activity = a;
    }

    @Override
    protected final com.a.a.y a(com.a.a.o response) {
        try {
            new String(response.b, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.a(response);
    }
}
