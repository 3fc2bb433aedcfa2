/*
 * A Volley JSON request for the team leave-status call that always posts and supplies its own
 * headers.
 */
package com.evdarel.adapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

final class TeamLeaveStatusRequest extends JsonObjectRequest {

    private TeamLeaveAdapter adapter;

    TeamLeaveStatusRequest(TeamLeaveAdapter adapter, int method, String url, JSONObject jsonRequest, Response.Listener listner, Response.ErrorListener errorListner) {
        // The superclass always receives POST, whatever value method holds.
        super(Request.Method.POST, url, jsonRequest, listner, errorListner);
        this.adapter = adapter;
    }

    /**
     * Builds a fresh map on each call holding only the JSON content type and a timezone from
     * AppUtils.timeZoneId(), so Volley's default headers are replaced.
     */
    @Override
    public Map getHeaders() throws AuthFailureError {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", AppUtils.timeZoneId());
        return headers;
    }

}
