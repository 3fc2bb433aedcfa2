/*
 * Volley JSON object request used for apply-leave. Volley asks for its headers when the request is
 * sent, and this class supplies them.
 */
package com.evdarel.loksewakkatni;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

final class LeaveJsonRequest extends JsonObjectRequest
{
    private LeaveActivity activity;

    LeaveJsonRequest(final LeaveActivity activity, final int method, final String url, final JSONObject jsonObject, final Response.Listener listener, final Response.ErrorListener errorListener) {
        // Always sends as POST, whatever method is passed in.
        super(Request.Method.POST, url, jsonObject, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        // A new map is returned on each call, holding only the JSON content type and a "timezone"
        // header from AppUtils.timeZoneId(). The time zone is read at that moment, not when the
        // request is built.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        hashMap.put("timezone", AppUtils.timeZoneId());
        return hashMap;
    }
}
