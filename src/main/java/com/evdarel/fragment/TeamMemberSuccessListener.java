/*
 * Volley success callback for the team member request: it dismisses the loader dialog, then passes
 * the response to fragment.onTeamMembersResponse together with the fragment's username, loginName,
 * designation and department.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class TeamMemberSuccessListener implements Response.Listener {
    private TeamMemberFragment fragment;
    private Dialog dialog;

    TeamMemberSuccessListener(TeamMemberFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw Listener delivers an Object; a response that is not a JSONObject throws here,
        // before the dialog is dismissed.
        JSONObject responseObject = (JSONObject) response;

        //  Dismiss the loader dialog....
        dialog.dismiss();

        //  parsing....
        fragment.onTeamMembersResponse(responseObject, fragment.username, fragment.loginName, fragment.designation, fragment.department);
    }
}
