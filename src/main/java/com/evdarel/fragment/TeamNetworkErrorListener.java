/*
 * On any Volley error, shows the network-error alert through the fragment's helper, then closes
 * the dialog. The status code and the response are not checked.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class TeamNetworkErrorListener implements Response.ErrorListener {
    private MyTeamFragment fragment;
    private Dialog dialog;

    TeamNetworkErrorListener(MyTeamFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.helper.showCustomDialog(fragment.getActivity(), fragment.getResources().getString(R.string.network_error), fragment.getResources().getString(R.string.alert));
        dialog.dismiss();
    }
}
