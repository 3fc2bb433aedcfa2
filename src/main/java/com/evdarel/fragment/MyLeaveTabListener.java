/*
 * Switches the leave screen to the "my leave" tab. It greys the team tab, highlights the my-leave
 * tab in orange, swaps the visible header and list to the user's own, and reloads them through
 * loadMyLeaves. A JSONException from loading is printed and leaves the tab switched, with whatever
 * the list already held.
 */
package com.evdarel.fragment;

import android.view.View;

import com.evdarel.loksewakkatni.R;

import org.json.JSONException;

final class MyLeaveTabListener implements View.OnClickListener {
    private LeaveFragment leaveFragment;

    MyLeaveTabListener(LeaveFragment leaveFragment) {
        this.leaveFragment = leaveFragment;
    }

    @Override
    public final void onClick(View view) {
        this.leaveFragment.team_leave.setBackgroundColor(this.leaveFragment.getResources().getColor(R.color.gray));
        this.leaveFragment.my_leave.setBackgroundColor(this.leaveFragment.getResources().getColor(R.color.orange));
        this.leaveFragment.team_header.setVisibility(View.GONE);
        this.leaveFragment.my_header.setVisibility(View.VISIBLE);
        this.leaveFragment.listrecycle.setVisibility(View.VISIBLE);
        this.leaveFragment.listrecycle_team.setVisibility(View.GONE);
        try {
            this.leaveFragment.loadMyLeaves(this.leaveFragment.getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
