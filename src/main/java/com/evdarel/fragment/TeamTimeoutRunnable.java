/*
 * Checks whether the team-data reply has arrived. If the fragment is still attached and searchText
 * still equals the empty literal, it closes the dialog, cancels requests tagged teamdata and shows
 * an alert with a fixed message.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class TeamTimeoutRunnable implements Runnable {
    private MyTeamFragment fragment;
    private Dialog dialog;

    TeamTimeoutRunnable(MyTeamFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // getActivity and getResources need an attached fragment, so the check stops here after
        // detachment.
        if (!fragment.isAdded()) {
            return;
        }
        if (fragment.searchText == "") {
            dialog.dismiss();
            MyApps.getInstance().cancelAll("teamdata");
            fragment.helper.showCustomDialog(fragment.getActivity(), "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", fragment.getResources().getString(R.string.alert));
        }
    }
}
