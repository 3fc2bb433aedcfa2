/*
 * Volley success callback for the team attendance request: closes the wait dialog and passes the
 * JSON reply, together with the fragment's userDepartment, to the fragment's handleResponse.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONObject;

@SuppressWarnings({ "rawtypes", "unchecked" })
final class AttendanceTeamSuccessListener implements Response.Listener {
    private AttendanceFragmentMyTeam fragment;
    private Dialog dialog;

    AttendanceTeamSuccessListener(AttendanceFragmentMyTeam attendanceFragmentMyTeam, Dialog mDialog) {
        fragment = attendanceFragmentMyTeam;
        dialog = mDialog;
    }

    @Override
    public void onResponse(final Object object) {
        // The raw Listener delivers the reply as Object, so a payload that is not a JSONObject
        // throws ClassCastException here, before the dialog is dismissed.
        JSONObject response = (JSONObject) object;
        dialog.dismiss();
        fragment.handleResponse(response, fragment.userDepartment);
    }
}
