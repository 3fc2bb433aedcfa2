/*
 * Handles the team-data reply by closing the dialog and passing the JSON to showTeamRecords. It
 * also stores the raw text in searchText, so TeamTimeoutRunnable, which acts only while no reply
 * text is stored, does nothing.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class TeamResponseListener implements Response.Listener {
    private MyTeamFragment fragment;
    private Dialog dialog;

    TeamResponseListener(MyTeamFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        dialog.dismiss();
        fragment.searchText = response.toString();
        fragment.showTeamRecords(response);
    }
}
