/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.Response;

/** Response.Listener under its shrunken name; a(T) is onResponse. */
public interface aa<T> extends Response.Listener<T> {
    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
