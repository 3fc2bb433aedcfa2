/*
 * Opens the attendance screen for one team member. It builds an AttendanceFragmentMyTeam whose
 * arguments are the username and the adapter's fromDate and displayDate, then swaps it into
 * realtabcontent.
 */
package com.evdarel.fragment;

import android.os.Bundle;
import android.view.View;

import com.evdarel.loksewakkatni.R;

final class MyTeamAttendanceClickListener implements View.OnClickListener {
    private MyTeamFragment$MyTeamAdapter adapter;
    private String username;

    MyTeamAttendanceClickListener(MyTeamFragment$MyTeamAdapter adapter, String username) {
        this.adapter = adapter;
        this.username = username;
    }

    @Override
    public final void onClick(View v) {
        android.support.v4.app.Fragment mFragment = new AttendanceFragmentMyTeam();
        // The cast assumes the adapter's context is an AppCompatActivity; any other context throws
        // ClassCastException.
        android.support.v4.app.FragmentManager mFragmentManager = ((android.support.v7.app.AppCompatActivity) adapter.context).getSupportFragmentManager();
        Bundle mBundle = new Bundle();
        mBundle.putString("Username", username);
        // TeamMemberItemClickListener passes the same three keys, Username, Date and Dateshow.
        mBundle.putString("Date", adapter.fromDate);
        mBundle.putString("Dateshow", adapter.displayDate);
        mFragment.setArguments(mBundle);
        android.support.v4.app.FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // replace removes the fragment now in realtabcontent, and no back stack entry is added.
        mFragmentTransaction.replace(R.id.realtabcontent, mFragment);
        mFragmentTransaction.commit();
    }
}
