/*
 * Prints the stack trace of a failed Volley request and does nothing else. No dialog is closed and
 * no message is shown.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PrintStackTraceErrorListener   implements Response.ErrorListener {

    private UserDirectoryFragment fragment;
    PrintStackTraceErrorListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        error.printStackTrace();
    }

}
