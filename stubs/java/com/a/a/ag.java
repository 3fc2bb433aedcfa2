/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.VolleyLog;

/** VolleyLog: c(message) logs an error. */
public final class ag {
    private ag() {
    }

    public static void c(String message) {
        VolleyLog.e(message);
    }
}
