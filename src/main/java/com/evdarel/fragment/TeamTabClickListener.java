/*
 * Switches the leave screen to the team tab. It recolors the two tab buttons and hides the
 * own-leave header and list while showing the team ones. It then attaches a new TeamLeaveAdapter
 * over teamLeaves and asks the fragment to load team leaves.
 */
package com.evdarel.fragment;

import android.view.View;

import com.evdarel.adapter.TeamLeaveAdapter;
import com.evdarel.loksewakkatni.R;

import org.json.JSONException;

final class TeamTabClickListener implements View.OnClickListener {
	private LeaveFragment fragment;

	TeamTabClickListener(LeaveFragment paramLeaveActivity1) {
		this.fragment = paramLeaveActivity1;
	}

	public final void onClick(View paramView) {
		this.fragment.team_leave.setBackgroundColor(this.fragment
				.getResources().getColor(R.color.orange));
		this.fragment.my_leave.setBackgroundColor(this.fragment.getResources().getColor(R.color.gray));
		// The personal header and list hide, and the team ones show.
		this.fragment.my_header.setVisibility(View.GONE);
		this.fragment.team_header.setVisibility(View.VISIBLE);
		this.fragment.listrecycle.setVisibility(View.GONE);
		this.fragment.listrecycle_team.setVisibility(View.VISIBLE);
		// The adapter is set before loading because TeamLeaveResponseListener calls
		// notifyDataSetChanged on teamLeaveAdapter when the reply arrives. Each tap builds a new
		// adapter over the same teamLeaves list, so entries already in it stay.
		this.fragment.teamLeaveAdapter = new TeamLeaveAdapter(
				this.fragment.getActivity(),
				this.fragment.teamLeaves);
		this.fragment.listrecycle_team
				.setAdapter(this.fragment.teamLeaveAdapter);
		try {
			this.fragment.loadTeamLeaves(this.fragment.getActivity());
			return;
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
