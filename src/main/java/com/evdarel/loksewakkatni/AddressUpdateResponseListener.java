/*
 * Handles the server's reply to an address update. It first closes the progress dialog and records
 * the raw reply on the activity. When the flag is "Y", it stops the location service and saves the
 * returned latitude, longitude and location in two places: the session profile and the app_users
 * row for the current username. It then opens HomeActivity on the profile view and closes the
 * address screen. Any other flag only toasts the server message, and any exception shows a
 * network-error alert and appends the stack trace to the error log.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.UserProfile;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.SessionManager;

final class AddressUpdateResponseListener implements Response.Listener {
    private AddressUpdateActivity activity;
    private Dialog dialog;

    AddressUpdateResponseListener(AddressUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject v_mainObject = (JSONObject) response;
        dialog.dismiss();
        // Storing the reply text in addressType makes SlowNetworkNotifier's check fail, so its
        // delayed timeout no longer cancels the request or shows the slow-network alert.
        activity.addressType = v_mainObject.toString();
        System.out.print(v_mainObject.toString());
        try {
            // getString throws when "flag" is missing, which lands in the catch below, so the user
            // sees the network-error alert rather than a server message.
            if (v_mainObject.getString("flag").equals("Y")) {
                activity.stopService(new Intent(activity, LocationService.class));
                Toast.makeText(activity, v_mainObject.getString("message"), Toast.LENGTH_SHORT).show();
                JSONArray v_jArray = v_mainObject.getJSONArray("records");
                // Only the first record is read; an empty records array throws here and is
                // reported through the catch block.
                JSONObject v_object1 = v_jArray.getJSONObject(0);
                SessionManager sessionManager = AppUtils.getSessionManager(activity);
                // Every profile field except lat, long and location is copied from the currently
                // saved profile, so the arguments must stay in the UserProfile constructor's
                // parameter order.
                UserProfile userProfile;
                // Store the session profile again with the new location values
                sessionManager.saveUserDetails(userProfile = new UserProfile(AppUtils.getSessionManager(activity).getUserDetails().getId(), AppUtils.getSessionManager(activity).getUserDetails().getName(), AppUtils.getSessionManager(activity).getUserDetails().getEmail(), AppUtils.getSessionManager(activity).getUserDetails().getMobileNo(), AppUtils.getSessionManager(activity).getUserDetails().getPassword(), AppUtils.getSessionManager(activity).getUserDetails().getUsername(), AppUtils.getSessionManager(activity).getUserDetails().getDepartmentCode(), AppUtils.getSessionManager(activity).getUserDetails().getProfileImg(), AppUtils.getSessionManager(activity).getUserDetails().getTrackTime(), AppUtils.getSessionManager(activity).getUserDetails().getTours(), AppUtils.getSessionManager(activity).getUserDetails().getAllowEdit(), v_object1.getString("lat"), v_object1.getString("long"), v_object1.getString("location"), AppUtils.getSessionManager(activity).getUserDetails().getRo(), AppUtils.getSessionManager(activity).getUserDetails().getDesignation(), AppUtils.getSessionManager(activity).getUserDetails().getFullnameOth(), AppUtils.getSessionManager(activity).getUserDetails().getArea(), AppUtils.getSessionManager(activity).getUserDetails().getUsertype(), AppUtils.getSessionManager(activity).getUserDetails().getAllowEyeblink(), AppUtils.getSessionManager(activity).getUserDetails().getOfficeFrom(), AppUtils.getSessionManager(activity).getUserDetails().getOfficeUpto(), AppUtils.getSessionManager(activity).getUserDetails().getOffTime(), AppUtils.getSessionManager(activity).getUserDetails().getWeeklyOff(), AppUtils.getSessionManager(activity).getUserDetails().getOfficePic(), AppUtils.getSessionManager(activity).getUserDetails().getIsProfileComplete(), AppUtils.getSessionManager(activity).getUserDetails().getJobType(), AppUtils.getSessionManager(activity).getUserDetails().getRemember()));
                DatabaseHelper mDatabaseHelper = new DatabaseHelper(activity);
                String latitude = v_object1.getString("lat");
                String longitude = v_object1.getString("long");
                String location = v_object1.getString("location");
                // Read after the profile was re-saved; the username was copied unchanged, so the
                // row matched below belongs to the same user.
                String username = AppUtils.getSessionManager(activity).getUserDetails().getUsername();
                SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put("latitude", latitude);
                cv.put("longitude", longitude);
                cv.put("location", location);
                // Rows are matched by username; if none match, the update changes nothing and
                // raises no error.
                db.update("app_users", cv, "username=?", new String[]{String.valueOf(username)});
                mDatabaseHelper.close();
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("loadactivity", "profile");
                activity.startActivity(intent);
                // finish() after startActivity removes the address screen from the back stack, so
                // Back does not return to the form.
                activity.finish();
            } else {
                Toast.makeText(activity, v_mainObject.getString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The catch covers JSON, session and database failures alike, and all of them are
            // shown to the user as a network error.
            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.network_error), activity.getResources().getString(R.string.alert));
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
        }
    }

}
