/*
 * On click, reloads the team list for the stored username through the adapter's fragment and
 * rewrites that fragment's heading.
 */
package com.evdarel.fragment;

import android.view.View;

import com.evdarel.loksewakkatni.R;

final class MyTeamHeadingClickListener implements View.OnClickListener {
    private MyTeamFragment$MyTeamAdapter adapter;

    private String username;
    private String title;

    MyTeamHeadingClickListener(MyTeamFragment$MyTeamAdapter adapter, String username, String title) {
        this.adapter = adapter;
        this.username = username;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        adapter.fragment.loadTeamByUser(username);

        // With title X and username u1, the heading reads the my_team text, then " : X(u1)".
        String heading = adapter.fragment.getResources().getString(R.string.my_team) + " : " + title + "(" + username + ")";

        adapter.fragment.heading.setText(heading);
    }
}
