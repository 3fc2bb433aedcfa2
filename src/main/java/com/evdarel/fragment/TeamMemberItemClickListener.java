/*
 * Opens AttendanceFragmentMyTeam for a tapped row of the team member list. The username is read
 * from the JSONObject at that position in fragment.memberItems. It is passed along with the
 * fragment's isoDate and displayDate.
 */
package com.evdarel.fragment;

import android.os.Bundle;
import android.view.View;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.OnItemClickListener;

import org.json.JSONObject;

final class TeamMemberItemClickListener implements OnItemClickListener {

    private TeamMemberFragment fragment;

    TeamMemberItemClickListener(TeamMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Stays empty if the position is out of range, the item is not a JSONObject or it has no
        // username. The exception is printed, and the screen still opens, with an empty Username.
        String username = "";
        try {
            username = ((JSONObject) fragment.memberItems.get(position)).getString("username");
        } catch (Exception e) {
            e.printStackTrace();
        }

        android.support.v4.app.Fragment attendanceFragment = new AttendanceFragmentMyTeam();
        android.support.v4.app.FragmentManager fragmentManager = fragment.getFragmentManager();
        Bundle mBundle = new Bundle();
        mBundle.putString("Username", username);
        // Same argument keys as MyTeamAttendanceClickListener: Username, Date and Dateshow.
        mBundle.putString("Date", fragment.isoDate);
        mBundle.putString("Dateshow", fragment.displayDate);
        attendanceFragment.setArguments(mBundle);
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces the content of realtabcontent and adds no back stack entry.
        fragmentTransaction.replace(R.id.realtabcontent, attendanceFragment);
        fragmentTransaction.commit();
    }

}
