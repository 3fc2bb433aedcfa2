/*
 * JSON request for leave actions that sends a JSON body together with a timezone header built by
 * AppUtils.timeZoneId.
 */
package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

final class LeaveJsonRequest extends JsonObjectRequest {
    private LeaveFragment leaveFragment;

    LeaveJsonRequest(LeaveFragment leaveFragment, int method, String urlString, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener leaveErrorListener2) {
        // Always sent as POST, whatever method is passed.
        super(Request.Method.POST, urlString, jsonRequest, listener, leaveErrorListener2);
        this.leaveFragment = leaveFragment;
    }

    @Override
    public final Map getHeaders() {
        // Returned in place of Volley's default header map. A new map is built on each call, so
        // the timezone value is read afresh every time headers are requested.
        Map params = new HashMap();
        params.put("Content-Type", "application/json; charset=utf-8");
        params.put("timezone", AppUtils.timeZoneId());
        return params;
    }
}
