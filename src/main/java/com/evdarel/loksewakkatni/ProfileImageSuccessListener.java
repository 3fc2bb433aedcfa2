package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.UserProfile;
import com.evdarel.services.LocationService;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the image upload reply. Only the profile image changes; every other field is copied from
 * the stored user details.
 */
final class ProfileImageSuccessListener implements Response.Listener {

	private ProfileEdit_Activity	activity;
	private Dialog					dialog;

	ProfileImageSuccessListener(ProfileEdit_Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject jsonresponse = (JSONObject) response;
		UserProfile profile;
		// The dialog is dismissed before parsing so it closes even when the reply cannot be used.
		dialog.dismiss();
		System.out.print(jsonresponse.toString());

		try {
			if (!jsonresponse.getString("flag").equals("Y")) {
				Toast.makeText(activity, jsonresponse.getString("message"), Toast.LENGTH_SHORT).show();
				return;
			}

			// The location service stops as soon as the flag is "Y", even if parsing fails
			// afterwards.
			activity.stopService(new Intent(activity, LocationService.class));

			JSONArray jsonData = jsonresponse.getJSONArray("records");
			// Only the first record's "profileimg" is read. An empty "records" array throws into
			// the catch.
			JSONObject data = jsonData.getJSONObject(0);

			// The stored details are read again for each field, and each keeps its stored value
			// except the image. The last argument is always an empty string.
			profile = new UserProfile(android.support.a.a.a(activity).getUserDetails().getId(),
                        android.support.a.a.a(activity).getUserDetails().getName(),
                        android.support.a.a.a(activity).getUserDetails().getEmail(),
                        android.support.a.a.a(activity).getUserDetails().getMobileNo(),
                        android.support.a.a.a(activity).getUserDetails().getPassword(),
                        android.support.a.a.a(activity).getUserDetails().getUsername(),
                        android.support.a.a.a(activity).getUserDetails().getDepartmentCode(), data.getString("profileimg"),
                        android.support.a.a.a(activity).getUserDetails().getTrackTime(),
                        android.support.a.a.a(activity).getUserDetails().getTours(),
                        android.support.a.a.a(activity).getUserDetails().getAllowEdit(),
                        android.support.a.a.a(activity).getUserDetails().getLat(),
                        android.support.a.a.a(activity).getUserDetails().getLong(),
                        android.support.a.a.a(activity).getUserDetails().getLocation(),
                        android.support.a.a.a(activity).getUserDetails().getRo(),
                        android.support.a.a.a(activity).getUserDetails().getDesignation(),
                        android.support.a.a.a(activity).getUserDetails().getFullnameOth(), android.support.a.a.a(activity).getUserDetails().getArea(), android.support.a.a.a(activity).getUserDetails().getUsertype(), android.support.a.a.a(activity).getUserDetails().getAllowEyeblink(), android.support.a.a.a(activity).getUserDetails().getOfficeFrom(), android.support.a.a.a(activity).getUserDetails().getOfficeUpto(), android.support.a.a.a(activity).getUserDetails().getOffTime(), android.support.a.a.a(activity).getUserDetails().getWeeklyOff(), android.support.a.a.a(activity).getUserDetails().getOfficePic(), android.support.a.a.a(activity).getUserDetails().getIsProfileComplete(), android.support.a.a.a(activity).getUserDetails().getJobType(), ""
			);
			android.support.a.a.a(activity).saveUserDetails(profile);

			// Unlike the profile update, only the profile_img column of the app_users row is
			// changed. The username is read after saving, but it is copied unchanged, so it still
			// matches the row.
			DatabaseHelper mydb = new DatabaseHelper(activity);
            SQLiteDatabase db = mydb.getWritableDatabase();
            ContentValues row = new ContentValues();
            row.put("profile_img", data.getString("profileimg"));
            // If no row has that username, nothing changes and no error is raised.
            try {
                db.update("app_users", row, "username=?", new String[] { String.valueOf(android.support.a.a.a(activity).getUserDetails().getUsername()) });
            } finally {
                db.close();
            }

			Toast.makeText(activity, jsonresponse.getString("message"), Toast.LENGTH_SHORT).show();
            final Intent intent = new Intent(activity, HomeActivity.class);
			// Unlike the profile update, home opens without the "loadactivity" extra.
			activity.startActivity(intent);
			activity.finish();
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure, including a missing key, shows the network error alert and writes the
			// stack trace to the error log.
			activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.network_error), activity.getResources().getString(R.string.alert));

			StringWriter errors = new StringWriter();
			ex.printStackTrace(new PrintWriter(errors));
			MyApps.writeErrorLog(errors.toString());
		}

	}
}
