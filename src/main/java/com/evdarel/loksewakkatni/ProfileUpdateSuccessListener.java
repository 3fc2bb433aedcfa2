/*
 * Handles the server reply to a profile update. The reply text is stored in activity.pendingValue
 * first, and ProfileCheckRunnable reads that field to decide whether to cancel the wait. When the
 * flag is Y, the first record replaces the session's UserProfile and the local user row. The
 * screen then reloads the profile, shows the profile layout, stops LocationService and opens
 * HomeActivity with loadactivity set to profile. Any other flag only shows the server's message,
 * and an exception shows the network-error alert and is logged.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.UserProfile;
import com.evdarel.model.UserRecord;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProfileUpdateSuccessListener implements Response.Listener {
	private ProfileEdit_Activity	activity;
	private Dialog					dialog;

	ProfileUpdateSuccessListener(ProfileEdit_Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonresponse = (JSONObject) response;
		UserProfile profile;
		System.out.print(jsonresponse.optString("flag"));
		// Set before the flag check, so a rejected reply still counts as an answer for
		// ProfileCheckRunnable.
		activity.pendingValue = jsonresponse.toString();
		dialog.dismiss();

		try {
			if (!jsonresponse.getString("flag").equals("Y")) {
				Toast.makeText(activity, jsonresponse.getString("message"), Toast.LENGTH_SHORT).show();
				return;
			}
			// Stores the onlyloginremeber preferences and an editor on the activity; nothing is
			// written to them here.
			activity.prefs = activity.getSharedPreferences("onlyloginremeber", Context.MODE_PRIVATE);
			activity.prefsEditor = activity.prefs.edit();

			JSONArray jsonData = jsonresponse.getJSONArray("records");
			JSONObject data = jsonData.getJSONObject(0);

			// Every value is read with getString before the constructor runs, so a missing key
			// throws before the session changes.
			profile = new UserProfile(data.getString("id"), data.getString("name"), data.getString("email"), data.getString("mobile_no"), data.getString("password"), data.getString("username"), data.getString("department_code"), data.getString("profileimg"), data.getString("track_time"), data.getString("tours"), data.getString("allow_edit"), data.getString("lat"), data.getString("long"), data.getString("location"), data.getString("ro"), data.getString("designation"), data.getString("fullname_oth"), data.getString("area"),
					data.getString("usertype"), data.getString("allow_eyeblink"), data.getString("office_from"), data.getString("office_upto"), data.getString("off_time"), data.getString("weekly_off"), data.getString("office_pic"), data.getString("is_profile_complete"), data.getString("job_type"), ""
			);
			AppUtils.getSessionManager(activity).saveUserDetails(profile);

			DatabaseHelper mydb = new DatabaseHelper(activity);
			// The database record also needs block_name, which the profile does not use. If a
			// reply lacks it, the session is already updated when the JSONException is thrown, and
			// the table keeps the old values.
			mydb.updateUser(new UserRecord(data.getString("id"), data.getString("username"), data.getString("password"), data.getString("ro"), data.getString("name"), data.getString("fullname_oth"), data.getString("department_code"), data.getString("designation"), data.getString("area"), data.getString("block_name"), data.getString("mobile_no"), data.getString("email"), data.getString("profileimg"), data.getString("usertype"), data.getString("track_time"), data.getString("lat"), data.getString("long"), data.getString("location"), data.getString("allow_edit"),
					data.getString("allow_eyeblink"), data.getString("is_profile_complete"), data.getString("tours"), data.getString("office_from"), data.getString("office_upto"), data.getString("off_time"), data.getString("weekly_off"), data.getString("office_pic"), data.getString("job_type"), ""
			));
			// Reloads only after both stores hold the new values.
			activity.loadProfile();

			activity.profile_layout.setVisibility(View.VISIBLE);
			activity.location_layout.setVisibility(View.GONE);
			activity.stopService(new Intent(activity, LocationService.class));

			Toast.makeText(activity, jsonresponse.getString("message"), Toast.LENGTH_SHORT).show();
			final Intent intent = new Intent(activity, HomeActivity.class);
			intent.putExtra("loadactivity", "profile");
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.network_error), activity.getResources().getString(R.string.alert));

			StringWriter errors = new StringWriter();
			ex.printStackTrace(new PrintWriter(errors));
			MyApps.writeErrorLog(errors.toString());
		}
	}
}
