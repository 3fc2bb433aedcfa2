/*
 * Volley error callback for the team member request: it shows an alert built from the
 * network_error and alert strings through showCustomDialog, then dismisses the loader dialog it
 * was given.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class TeamMemberErrorListener implements Response.ErrorListener {
    private TeamMemberFragment fragment;
    private Dialog dialog;

    TeamMemberErrorListener(TeamMemberFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        DialogHelper helper = null;
        // Both texts come from the fragment's resources, which needs the fragment to still be
        // attached.
        helper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(R.string.network_error), fragment.getResources().getString(R.string.alert));

        //  Dismiss the loader dialog....
        dialog.dismiss();
    }
}
