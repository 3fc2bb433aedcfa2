/*
 * Builds the leave status dialog for a tapped row of myLeaves. The dialog is shown unless the
 * status is final. The start date is compared with today to show the avail or reject buttons, with
 * the reject label chosen by user type. The texts are then filled, and the button listeners are
 * wired with the row index.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

//On item click listener
final class TeamLeaveItemClickListener implements
		OnItemClickListener {
	/**
	 * The button listeners use this field to read myLeaves and call updateStatus.
	 */
	final LeaveFragment fragment;
 

	TeamLeaveItemClickListener(LeaveFragment paramLeaveFragment) {
		this.fragment = paramLeaveFragment;
	}
	
	@Override
	public final void onItemClick(View paramView, int paramInt) {
		Dialog customDialog  = new Dialog(this.fragment.getActivity());
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customDialog.setContentView(R.layout.leave_status_dialog);
		
		TextView name=(TextView) customDialog.findViewById(R.id.name);
		TextView from=(TextView) customDialog.findViewById(R.id.from_date);
		TextView to=(TextView) customDialog.findViewById(R.id.to_date);
		TextView reason=(TextView) customDialog.findViewById(R.id.reason);
		Button approve=(Button) customDialog.findViewById(R.id.approve_leave);
		Button reject=(Button) customDialog.findViewById(R.id.reject_leave);
		Button avail=(Button) customDialog.findViewById(R.id.availed_leave);
		
		try {
			
			// The dialog appears only when the status is not Rejected, Availed or Withdrawn. For
			// those three, setup still runs on a dialog that is never shown.
			if( !((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("status").equals("Rejected")  && !((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("status").equals("Availed")  && !((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("status").equals("Withdrawn") )
			{
				customDialog.show();
			}
			String fromdate=((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("fromdate");
			SimpleDateFormat f=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			
			Date fd=f.parse(fromdate);
			// Formatting now and parsing it back drops the time of day, so the comparisons below
			// are by date. A leave starting yesterday gives fd.before(cd).
			f=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			String d=f.format(Calendar.getInstance().getTime());
			Date cd=f.parse(d);
			
			  
			// Avail shows only after the start date has passed. A leave starting today or later
			// does not get it.
			if( fd.before(cd) )
			{
				avail.setVisibility(View.VISIBLE);
				
			}
			
			// On the start day the reject button shows. It reads Withdraw when getUsertype() returns
			// "E", otherwise Reject.
			if (fd.equals(cd)	) 
			{
				reject.setVisibility(View.VISIBLE);
				if( AppUtils.getSessionManager(this.fragment.getActivity())
						.getUserDetails().getUsertype().equals("E") ){
					reject.setText("Withdraw");
				}else{
					reject.setText("Reject");
				}
			}
			
			// A leave starting after today gets the same reject or withdraw button as one starting
			// today.
			if ( fd.after(cd) ) {
				reject.setVisibility(View.VISIBLE);
				if( AppUtils.getSessionManager(this.fragment.getActivity())
						.getUserDetails().getUsertype().equals("E") ){
					reject.setText("Withdraw");
				}else{
					reject.setText("Reject");
				}
			}
			
			////Set Data
			SimpleDateFormat f1=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			// to_date holds the parsed fromdate and from_date holds the parsed todate. They are
			// shown in from and to respectively as dd-MMM-yy.
			Date to_date=f1.parse(((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("fromdate"));
			Date from_date=f1.parse(((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("todate"));
			SimpleDateFormat f2=new SimpleDateFormat("dd-MMM-yy",Locale.ENGLISH);
			String formated_todate=f2.format(to_date).toString();
			String formated_from_date=f2.format(from_date).toString();
			
			
			name.setText( ((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("name"));
			from.setText(formated_todate);
			to.setText(formated_from_date);
			reason.setText( ((JSONObject) this.fragment.myLeaves.get(paramInt)).getString("reason"));

			// Only the reject listener gets the dialog, so it can close it after sending. Approve
			// and avail leave it open.
			reject.setOnClickListener(new TeamRejectClickListener(this,paramInt,customDialog));
			approve.setOnClickListener(new TeamApproveClickListener(this,paramInt));
			avail.setOnClickListener(new TeamAvailClickListener(this,paramInt));

			// A JSON or parse failure above jumps to the catch blocks, leaving later buttons
			// without listeners.
			return ;
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
