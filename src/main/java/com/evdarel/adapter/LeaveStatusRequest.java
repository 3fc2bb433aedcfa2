package com.evdarel.adapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Leave status request that adds a JSON content type and a timezone header.
 */
final class LeaveStatusRequest extends com.a.a.a.o {

    private LeaveAdapter adapter;

    LeaveStatusRequest(LeaveAdapter adapter, int method, String url, JSONObject jsonRequest, com.a.a.aa listner, com.a.a.z errorListner) {
        // The superclass always receives 1, whatever value method holds.
        super(1, url, jsonRequest, listner, errorListner);
        this.adapter = adapter;
    }

    @Override
    public final Map i() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // The timezone value is read again for every call.
        headers.put("timezone", android.support.a.a.a());
        return headers;
    }
}
