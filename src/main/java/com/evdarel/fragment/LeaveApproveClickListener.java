/*
 * Sends an "Approved" status for one leave. On click it reads the id of the record at the stored
 * index in the fragment's teamLeaves list and passes it to updateStatus. A missing id is only
 * printed.
 */
package com.evdarel.fragment;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class LeaveApproveClickListener implements View.OnClickListener {

	private int position;

	private LeaveItemClickListener owner;
	
	LeaveApproveClickListener( LeaveItemClickListener teamLeaveItemClickListener,int index) {
		 
		this.owner= teamLeaveItemClickListener;
		this.position=index;
	}
	public final void onClick(View paramView) {
		try {
			
			owner.fragment.updateStatus( owner.fragment.getActivity() , ((JSONObject) owner.fragment.teamLeaves.get( position )).getString("id"),"Approved");
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
