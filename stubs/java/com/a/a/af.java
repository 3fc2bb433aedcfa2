/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.VolleyError;

/** VolleyError; field a is the network response, null when none arrived. */
public class af extends VolleyError {
    public final o a;

    public af(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
        a = error.networkResponse == null ? null : new o(error.networkResponse);
    }

    static af wrap(VolleyError error) {
        return error instanceof af ? (af) error : new af(error);
    }
}
