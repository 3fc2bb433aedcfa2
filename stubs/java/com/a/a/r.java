/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

/**
 * Request under its shrunken name: a(o) is parseNetworkResponse, b(Object) deliverResponse,
 * i() getHeaders, l() getBodyContentType, m() getBody, a(Object) setTag, a(h) setRetryPolicy.
 */
public abstract class r extends Request<Object> {
    public r(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    protected abstract y a(o response);

    protected abstract void b(Object response);

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        return a(new o(response)).response;
    }

    @Override
    protected void deliverResponse(Object response) {
        b(response);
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

    public String l() {
        return super.getBodyContentType();
    }

    @Override
    public String getBodyContentType() {
        return l();
    }

    public byte[] m() {
        try {
            return super.getBody();
        } catch (AuthFailureError e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] getBody() {
        return m();
    }

    public final void a(Object tag) {
        setTag(tag);
    }

    public final void a(h retryPolicy) {
        setRetryPolicy(retryPolicy);
    }
}
