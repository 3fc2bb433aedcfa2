/*
 * Volley error callback for the team attendance request. It reads the HTTP status from the error
 * and shows an alert through the owning fragment's alertHelper for 404 or 500, then dismisses the
 * wait dialog whatever the status was.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class AttendanceTeamErrorListener implements Response.ErrorListener {
    private AttendanceFragmentMyTeam fragment;
    private Dialog dialog;

    AttendanceTeamErrorListener(AttendanceFragmentMyTeam attendanceFragmentMyTeam, Dialog mDialog) {
        fragment = attendanceFragmentMyTeam;
        dialog = mDialog;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

        // Timeouts and connection failures carry no network response
        final int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;

        // A 404 shows the app-update message. Any code other than 404 or 500, including 0 for a
        // missing response, shows no alert.
        if (statusCode == 404) {
            fragment.alertHelper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(
                    R.string.app_update), fragment.getResources().getString(R.string.alert));
        }

        if (statusCode == 500) {
            fragment.alertHelper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(
                    R.string.network_error), fragment.getResources().getString(R.string.alert));
        }

        // This runs after both checks, so the dialog closes even when no alert was shown.
        dialog.dismiss();

    }
}
