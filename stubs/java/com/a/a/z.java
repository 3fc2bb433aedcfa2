/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Response.ErrorListener under its shrunken name; a(af) is onErrorResponse. */
public interface z extends Response.ErrorListener {
    void a(af error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(af.wrap(error));
    }
}
