/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.NetworkResponse;

/** NetworkResponse; a is the status code, b the body. */
public class o extends NetworkResponse {
    public final int a;
    public final byte[] b;

    public o(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        a = response.statusCode;
        b = response.data;
    }
}
