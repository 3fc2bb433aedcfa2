/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a.a;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/** HttpHeaderParser: a(response) is parseCacheHeaders. */
public final class j {
    private j() {
    }

    public static Cache.Entry a(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
