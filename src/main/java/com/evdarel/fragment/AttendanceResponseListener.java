/*
 * On a successful attendance request, this listener closes the progress dialog and records the
 * reply text in lastQuery. It then hands the JSON to showAttendance together with the fragment's
 * searchName and mobileNumber.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class AttendanceResponseListener implements Response.Listener {
    private AttendanceFragment fragment;
    private Dialog dialog;

    public AttendanceResponseListener(AttendanceFragment attendanceFragment, Dialog progressDialog) {
        fragment = attendanceFragment;
        dialog =progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        dialog.dismiss();
        String responsed = json.toString();
        // AttendanceTimeoutRunnable reads lastQuery to decide whether a reply has arrived. Storing
        // the reply text here keeps its give-up branch from running.
        fragment.lastQuery = responsed;
        fragment.showAttendance(json, fragment.searchName, fragment.mobileNumber);
    }
}
