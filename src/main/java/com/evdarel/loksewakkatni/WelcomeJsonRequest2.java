package com.evdarel.loksewakkatni;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.a.a.a.o;
import com.a.a.aa;
import com.a.a.z;

/**
 * Request that sends a JSON body with fixed headers.
 */
final class WelcomeJsonRequest2 extends o {
    private WelcomeActivity activity;

    WelcomeJsonRequest2(WelcomeActivity activity, int method, String url, JSONObject jsonRequest, aa listener, z errorListener) {
        super(1, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map i() {
        Map headers = new HashMap();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("timezone", android.support.a.a.a());
        return headers;
    }

}
