/*
 * Passes a successful Volley reply, cast to JSONObject, to the fragment's storeUsers.
 */
package com.evdarel.fragment;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

final class AttendanceResponseHandler implements Response.Listener {
    private AttendanceFragment fragment;

    public AttendanceResponseHandler(AttendanceFragment attendanceFragment) {
        fragment = attendanceFragment;
    }

    @Override
    public void onResponse(Object response) {
        // The cast expects a JSON object reply; any other reply type throws ClassCastException
        // here.
        JSONObject json = (JSONObject) response;

        try {
            fragment.storeUsers(json);
        } catch (JSONException e1) {
            // A JSONException from storeUsers is only printed, and the user sees no message.
            e1.printStackTrace();
        }

    }
}
