/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** RequestQueue: a(request) adds, a(tag) cancels all with that tag. */
public final class v {
    private final RequestQueue queue;

    public v(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }

    public void a(Object tag) {
        queue.cancelAll(tag);
    }
}
