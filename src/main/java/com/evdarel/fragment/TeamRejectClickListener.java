/*
 * Handles the reject button of the dialog built by TeamLeaveItemClickListener. For user type "E"
 * it sends Withdrawn, otherwise Rejected, for the myLeaves record at the stored index. It then
 * closes the dialog.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.evdarel.utils.AppUtils;

final class TeamRejectClickListener implements View.OnClickListener {

	private Dialog dialog;

	private int position;

	private TeamLeaveItemClickListener owner;
	TeamRejectClickListener( TeamLeaveItemClickListener teamLeaveItemClickListener,int index,Dialog d) {
		 
		this.owner= teamLeaveItemClickListener;
		this.position=index;
		this.dialog=d;
	}

	public final void onClick(View paramView) {
		try {
			 
			// The user type is read again at click time, with the same "E" test that chose the
			// button label.
			if( AppUtils.getSessionManager(owner.fragment.getActivity())
					.getUserDetails().getUsertype().equals("E") )
			{
				owner.fragment.updateStatus( owner.fragment.getActivity() , ((JSONObject) owner.fragment.myLeaves.get( position )).getString("id"),"Withdrawn");
				dialog.dismiss();
			}
			else
			{
			owner.fragment.updateStatus( owner.fragment.getActivity() , ((JSONObject) owner.fragment.myLeaves.get( position )).getString("id"),"Rejected");
			
			dialog.dismiss();
			}
			
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
