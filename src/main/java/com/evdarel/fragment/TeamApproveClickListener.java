/*
 * Sends "Approved" for a leave opened from TeamLeaveItemClickListener. On click it takes the id of
 * the myLeaves record at the stored index and passes it to updateStatus. The dialog stays open,
 * and a missing id is only printed.
 */
package com.evdarel.fragment;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class TeamApproveClickListener implements View.OnClickListener {

	private int position;

	private TeamLeaveItemClickListener owner;
	
	TeamApproveClickListener( TeamLeaveItemClickListener teamLeaveItemClickListener,int index) {
		 
		this.owner= teamLeaveItemClickListener;
		this.position=index;
	}
	public final void onClick(View paramView) {
		try {
			
			owner.fragment.updateStatus( owner.fragment.getActivity() , ((JSONObject) owner.fragment.myLeaves.get( position )).getString("id"),"Approved");
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
