/*
 * JSON POST request used by WelcomeActivity that replaces the default headers with a JSON content
 * type and the device time zone id.
 */
package com.evdarel.loksewakkatni;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

final class BlockVillagesJsonRequest extends JsonObjectRequest {
    private WelcomeActivity activity;

    BlockVillagesJsonRequest(WelcomeActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        // super receives Request.Method.POST rather than the method argument, so this request is
        // sent as a POST whatever value the caller passes.
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() throws AuthFailureError {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", AppUtils.timeZoneId());
        return headers;
    }

}
