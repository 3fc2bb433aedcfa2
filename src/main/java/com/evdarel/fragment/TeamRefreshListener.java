package com.evdarel.fragment;

import android.app.Dialog;

import org.json.JSONObject;

/**
 * Unlike TeamResponseListener, this does not set searchText before showing the records.
 */
final class TeamRefreshListener implements com.a.a.aa {
    private MyTeamFragment fragment;
    private Dialog dialog;

    TeamRefreshListener(MyTeamFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void a(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        dialog.dismiss();
        fragment.showTeamRecords(response);
    }
}
