package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request for leaves.
 */
final class LeaveRequest extends com.a.a.a.o {
    private MyLeaveFragment fragment;

    LeaveRequest(MyLeaveFragment fragment, int method, String url, JSONObject jsonRequest, com.a.a.aa
            listener, com.a.a.z errorListener) {
        super(1, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map i() {
        // Builds a new map on each call, with a JSON content type and a timezone header.
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", android.support.a.a.a());
        return headers;
    }
}
