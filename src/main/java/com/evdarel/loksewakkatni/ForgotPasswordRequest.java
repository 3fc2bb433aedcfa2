/*
 * Builds the forgot-password JSON request, sent as POST whatever method is passed. It carries a
 * JSON content type and the device's time zone ID as headers.
 */
package com.evdarel.loksewakkatni;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

final class ForgotPasswordRequest extends JsonObjectRequest {
    private ForgotPasswordActivity activity;

    // The method argument is ignored; the request is always sent as POST
    ForgotPasswordRequest(ForgotPasswordActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", AppUtils.timeZoneId());
        return headers;
    }
}
