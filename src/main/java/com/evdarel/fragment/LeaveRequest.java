/*
 * A Volley JSON request used by the leave screen that is sent as POST. It adds a JSON content type
 * and the device time zone to the headers of each send.
 */
package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

final class LeaveRequest extends JsonObjectRequest {
    private MyLeaveFragment fragment;

    LeaveRequest(MyLeaveFragment fragment, int method, String url, JSONObject jsonRequest, Response.Listener
            listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map getHeaders() throws AuthFailureError {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", AppUtils.timeZoneId());
        return headers;
    }
}
