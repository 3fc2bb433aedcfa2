/*
 * Volley error callback that ignores the failure. The error is neither logged nor shown, and no
 * dialog is touched.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AttendanceNoOpErrorListener implements Response.ErrorListener {
    public AttendanceNoOpErrorListener(AttendanceFragment attendanceFragment) {
        fragment = attendanceFragment;
    }

    private AttendanceFragment fragment;

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
