/*
 * Handles the server reply to a profile image upload. When the flag is Y, the profileimg of the
 * first record goes both into the session's UserProfile, rebuilt from the current session user,
 * and into the app_users row for that username. HomeActivity then opens and the edit screen
 * finishes. Any other flag only shows the server's message, and an exception shows the
 * network-error alert and is written to the error log.
 */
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
import com.evdarel.utils.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProfileImageSuccessListener implements Response.Listener {

	private ProfileEdit_Activity	activity;
	private Dialog					dialog;

	ProfileImageSuccessListener(ProfileEdit_Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onResponse(Object response) {
		// The cast runs before the try block, so a response that is not a JSONObject throws out of
		// this method instead of reaching the catch.
		JSONObject jsonresponse = (JSONObject) response;
		UserProfile profile;
		dialog.dismiss();
		System.out.print(jsonresponse.toString());

		try {
			// getString throws JSONException when flag or message is absent, which sends control
			// to the catch.
			if (!jsonresponse.getString("flag").equals("Y")) {
				Toast.makeText(activity, jsonresponse.getString("message"), Toast.LENGTH_SHORT).show();
				return;
			}

			activity.stopService(new Intent(activity, LocationService.class));

			JSONArray jsonData = jsonresponse.getJSONArray("records");
			// Only the first record is read, and an empty records array makes getJSONObject(0)
			// throw into the catch.
			JSONObject data = jsonData.getJSONObject(0);

			// Every value is reread from the session except the image and the last argument, which
			// is passed as "".
			profile = new UserProfile(AppUtils.getSessionManager(activity).getUserDetails().getId(),
                        AppUtils.getSessionManager(activity).getUserDetails().getName(),
                        AppUtils.getSessionManager(activity).getUserDetails().getEmail(),
                        AppUtils.getSessionManager(activity).getUserDetails().getMobileNo(),
                        AppUtils.getSessionManager(activity).getUserDetails().getPassword(),
                        AppUtils.getSessionManager(activity).getUserDetails().getUsername(),
                        AppUtils.getSessionManager(activity).getUserDetails().getDepartmentCode(), data.getString("profileimg"),
                        AppUtils.getSessionManager(activity).getUserDetails().getTrackTime(),
                        AppUtils.getSessionManager(activity).getUserDetails().getTours(),
                        AppUtils.getSessionManager(activity).getUserDetails().getAllowEdit(),
                        AppUtils.getSessionManager(activity).getUserDetails().getLat(),
                        AppUtils.getSessionManager(activity).getUserDetails().getLong(),
                        AppUtils.getSessionManager(activity).getUserDetails().getLocation(),
                        AppUtils.getSessionManager(activity).getUserDetails().getRo(),
                        AppUtils.getSessionManager(activity).getUserDetails().getDesignation(),
                        AppUtils.getSessionManager(activity).getUserDetails().getFullnameOth(), AppUtils.getSessionManager(activity).getUserDetails().getArea(), AppUtils.getSessionManager(activity).getUserDetails().getUsertype(), AppUtils.getSessionManager(activity).getUserDetails().getAllowEyeblink(), AppUtils.getSessionManager(activity).getUserDetails().getOfficeFrom(), AppUtils.getSessionManager(activity).getUserDetails().getOfficeUpto(), AppUtils.getSessionManager(activity).getUserDetails().getOffTime(), AppUtils.getSessionManager(activity).getUserDetails().getWeeklyOff(), AppUtils.getSessionManager(activity).getUserDetails().getOfficePic(), AppUtils.getSessionManager(activity).getUserDetails().getIsProfileComplete(), AppUtils.getSessionManager(activity).getUserDetails().getJobType(), ""
			);
			// The session is saved before the database write, so if that write throws, the session
			// keeps the new image and the table row does not.
			AppUtils.getSessionManager(activity).saveUserDetails(profile);

			DatabaseHelper mydb = new DatabaseHelper(activity);
            SQLiteDatabase db = mydb.getWritableDatabase();
            ContentValues row = new ContentValues();
            row.put("profile_img", data.getString("profileimg"));
            try {
                // The username is read after the save, which copied it unchanged. For user u1 and
                // profileimg p.jpg, rows with username u1 get profile_img p.jpg.
                db.update("app_users", row, "username=?", new String[] { String.valueOf(AppUtils.getSessionManager(activity).getUserDetails().getUsername()) });
            } finally {
                // The database is closed even when the update throws.
                db.close();
            }

			Toast.makeText(activity, jsonresponse.getString("message"), Toast.LENGTH_SHORT).show();
            final Intent intent = new Intent(activity, HomeActivity.class);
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
