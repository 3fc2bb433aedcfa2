package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request for messages.
 */
final class MessageRequest extends com.a.a.a.o {
    private MessageFragment fragment;

    MessageRequest(MessageFragment fragment, int method, String url, JSONObject jsonRequest, com.a.a.aa
            listener, com.a.a.z errorListener) {
        super(1, url, jsonRequest, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public final Map i() {
        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", android.support.a.a.a());
        return headers;
    }
}
