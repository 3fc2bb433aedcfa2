/*
 * Handles a successful team refresh by closing the dialog and passing the JSON to showTeamRecords.
 * Unlike TeamResponseListener, it does not write searchText.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;

final class TeamRefreshListener implements Response.Listener {
    private MyTeamFragment fragment;
    private Dialog dialog;

    TeamRefreshListener(MyTeamFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        dialog.dismiss();
        fragment.showTeamRecords(response);
    }
}
