/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.Cache;
import com.android.volley.Response;

/** Holds the Response that Volley's parse step returns; a(result, entry) is Response.success. */
public final class y {
    final Response response;

    private y(Response response) {
        this.response = response;
    }

    public static y a(Object result, Cache.Entry entry) {
        return new y(Response.success(result, entry));
    }
}
