/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a.a;

import android.content.Context;

import com.a.a.v;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.Volley;

/** Volley: a(context, stack) is newRequestQueue. */
public final class r {
    private r() {
    }

    public static v a(Context context, BaseHttpStack stack) {
        return new v(Volley.newRequestQueue(context, stack));
    }
}
