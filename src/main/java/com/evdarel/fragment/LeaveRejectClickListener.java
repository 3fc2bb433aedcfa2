/*
 * Sends a "Rejected" status for one leave. On click it takes the id of the teamLeaves record at
 * the stored index and passes it to updateStatus. A missing id is only printed.
 */
package com.evdarel.fragment;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class LeaveRejectClickListener implements View.OnClickListener {

	private int position;

	private LeaveItemClickListener owner;
	
	LeaveRejectClickListener( LeaveItemClickListener teamLeaveItemClickListener,int index) {
		 
		this.owner= teamLeaveItemClickListener;
		this.position=index;
	}
	public final void onClick(View paramView) {
		try {
			owner.fragment.updateStatus( owner.fragment.getActivity() , ((JSONObject) owner.fragment.teamLeaves.get( position )).getString("id"),"Rejected");
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
