/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a.a;

import com.a.a.h;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

/** JsonObjectRequest under its shrunken name: i() is getHeaders, a(h) setRetryPolicy. */
public class o extends JsonObjectRequest {
    public o(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
             Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    public o(String url, JSONObject body, Response.Listener<JSONObject> listener,
             Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }

    public Map i() {
        try {
            return super.getHeaders();
        } catch (AuthFailureError e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return i();
    }

    public final void a(h retryPolicy) {
        setRetryPolicy(retryPolicy);
    }
}
