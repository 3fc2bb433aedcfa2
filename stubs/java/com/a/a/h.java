/*
 * Thin adapter: the app names Volley under shrunken names (com.a.a.*). This class hands on to the
 * real Volley 1.2.1 class it stands for; it adds no behaviour of its own.
 */
package com.a.a;

import com.android.volley.DefaultRetryPolicy;

/** DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier). */
public class h extends DefaultRetryPolicy {
    public h(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
