/*
 * Refreshes the signed-in user's details from a server response. When the flag is "Y", the first
 * record is saved to the session manager as a UserProfile and to the local database as a
 * UserRecord, and the progress dialog is then closed. Any failure while reading or saving closes
 * the dialog, shows a toast with the exception, and sends the stack trace to MyApps.writeErrorLog.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.model.UserProfile;
import com.evdarel.model.UserRecord;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.SessionManager;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

final class LoginResponseListener implements Response.Listener<JSONObject> {
	private FragmentDrawer drawer;
	private Dialog dialog;

	LoginResponseListener(FragmentDrawer fragmentDrawer, Dialog dialog) {
		this.drawer = fragmentDrawer;
		this.dialog = dialog;
	}
	@Override
	public final void onResponse(JSONObject response) {
		// optString returns an empty string when the flag is missing, so this print cannot throw.
		// The getString below throws in that case.
		System.out.print(response.optString("flag"));
		try {

			if (response.getString("flag").equals("Y")) {
				// Only the first record is used. An empty records array throws and goes to the
				// catch.
				JSONObject user = response.getJSONArray("records").getJSONObject(0);
				SessionManager sessionManager = AppUtils.getSessionManager(drawer.getActivity());
				// Every field is read with getString, so a missing key aborts before the session
				// is saved. The last constructor argument is an empty string.
				UserProfile userProfile = new UserProfile(user.getString("id"), user.getString("name"), user.getString("email"), user.getString("mobile_no"), user.getString("password"), user.getString("username"), user.getString("department_code"), user.getString("profileimg"), user.getString("track_time"), user.getString("tours"), user.getString("allow_edit"), user.getString("lat"), user.getString("long"), user.getString("location"), user.getString("ro"), user.getString("designation"), user.getString("fullname_oth"), user.getString("area"), user.getString("usertype"), user.getString("allow_eyeblink"), user.getString("office_from"), user.getString("office_upto"), user.getString("off_time"), user.getString("weekly_off"), user.getString("office_pic"), user.getString("is_profile_complete"), user.getString("job_type"), "");
				sessionManager.saveUserDetails(userProfile);
				// UserRecord also reads block_name, which UserProfile does not, and takes the
				// shared fields in a different order. A missing key here throws after the session
				// details have already been saved, so the session and the database can then
				// differ.
				new DatabaseHelper(drawer.getActivity()).updateUser(new UserRecord(user.getString("id"), user.getString("username"), user.getString("password"), user.getString("ro"), user.getString("name"), user.getString("fullname_oth"), user.getString("department_code"), user.getString("designation"), user.getString("area"), user.getString("block_name"), user.getString("mobile_no"), user.getString("email"), user.getString("profileimg"), user.getString("usertype"), user.getString("track_time"), user.getString("lat"), user.getString("long"), user.getString("location"), user.getString("allow_edit"), user.getString("allow_eyeblink"), user.getString("is_profile_complete"), user.getString("tours"), user.getString("office_from"), user.getString("office_upto"), user.getString("off_time"), user.getString("weekly_off"), user.getString("office_pic"), user.getString("job_type"), ""));
			}
			dialog.dismiss();
		} catch (Exception e) {
			dialog.dismiss();
			e.printStackTrace();
			Toast.makeText(this.drawer.getActivity(), "Error" +e, Toast.LENGTH_SHORT).show();
			// The stack trace is written into a string so it can be passed to the error log as
			// text.
			StringWriter writer = new StringWriter();
			e.printStackTrace(new PrintWriter(writer));
			String stackTrace = writer.toString();
			MyApps.writeErrorLog(stackTrace);
		}
	}
}
