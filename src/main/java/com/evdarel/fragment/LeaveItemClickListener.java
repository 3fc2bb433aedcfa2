/*
 * Builds and fills the leave status dialog for a tapped row of the fragment's teamLeaves list. The
 * dialog is shown unless the status is Rejected, Availed or Withdrawn. The leave's fromdate is
 * then compared with today to choose which of the approve, reject and avail buttons become
 * visible. Last, the texts are filled and the three button listeners are wired with the same row
 * index.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

//On item click listener
final class LeaveItemClickListener implements
		OnItemClickListener {
	/**
	 * The button listeners reach teamLeaves and updateStatus through this field.
	 */
	final LeaveFragment fragment;
 

	LeaveItemClickListener(LeaveFragment paramLeaveFragment) {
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
			// The dialog appears only for statuses other than these three. For those three, the
			// setup below still runs on a dialog that is never shown.
			if( !((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("status").equals("Rejected")  && !((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("status").equals("Availed")  && !((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("status").equals("Withdrawn") )
			{
				customDialog.show();
			}
			String fromdate=((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("fromdate");
			SimpleDateFormat f=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			Date fd=f.parse(fromdate);
			
			
			
			// Today is formatted and parsed back, which drops the time of day, so cd and fd
			// compare by calendar date only. For example, a leave starting tomorrow gives
			// cd.before(fd).
			f=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			String d=f.format(Calendar.getInstance().getTime());
			Date cd=f.parse(d);

			// Avail becomes visible once the start date has passed, or for any Approved leave.
			if(cd.after(fd) ||   ((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("status").equals("Approved")  )
			{
				avail.setVisibility(View.VISIBLE);
			}
			
			if( ((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("status").equals("Approved")   )
			{
				avail.setVisibility(View.VISIBLE);
			}
			
			// Approve shows for an Applied leave only when its start date is after today.
			if( ((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("status").equals("Applied")  && cd.before(fd)  )
			{
				approve.setVisibility(View.VISIBLE);
			}
			
			// A leave starting after today gets the reject button, whatever its status.
			if( cd.before(fd) )
			{
				reject.setVisibility(View.VISIBLE);
				reject.setText("Reject");
			}
			// On the start day, cd is neither before nor after fd, so only this block shows reject
			// and approve, for any status.
			if (fd.equals(cd)) {
				reject.setVisibility(View.VISIBLE);
				reject.setText("Reject");
				approve.setVisibility(View.VISIBLE);
				approve.setText("Approve");
			}
			
			////Set Data
			SimpleDateFormat f1=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			// to_date holds the parsed fromdate and from_date holds the parsed todate. They go
			// into from and to respectively, formatted as dd-MMM-yy.
			Date to_date=f1.parse(((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("fromdate"));
			Date from_date=f1.parse(((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("todate"));
			SimpleDateFormat f2=new SimpleDateFormat("dd-MMM-yy",Locale.ENGLISH);
			String formated_todate=f2.format(to_date).toString();
			String formated_from_date=f2.format(from_date).toString();
			
			name.setText( ((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("name"));
			from.setText(formated_todate);
			to.setText(formated_from_date);
			reason.setText( ((JSONObject) this.fragment.teamLeaves.get(paramInt)).getString("reason"));
			
			// Each listener keeps this object and the index, and looks the record up again when
			// clicked.
			reject.setOnClickListener(new LeaveRejectClickListener(this,paramInt));
			approve.setOnClickListener(new LeaveApproveClickListener(this,paramInt));
			avail.setOnClickListener(new LeaveAvailClickListener(this,paramInt));


		} catch (JSONException localJSONException) {
			// A missing key or an unparseable date stops setup at that point. Listeners not yet
			// wired stay unset, and a dialog already shown stays open.
			localJSONException.printStackTrace();
		}
		catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
