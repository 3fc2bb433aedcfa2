package com.evdarel.fragment;

import org.json.JSONException;
import org.json.JSONObject;

final class AttendanceResponseHandler implements com.a.a.aa {
    private AttendanceFragment fragment;

    public AttendanceResponseHandler(AttendanceFragment attendanceFragment) {
        fragment = attendanceFragment;
    }

    @Override
    public void a(Object response) {
        JSONObject json = (JSONObject) response;

        try {
            // storeUsers may throw on a malformed response. The exception is only printed.
            fragment.storeUsers(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }
}
