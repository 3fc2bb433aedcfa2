/*
 * Processes a successful login reply for MainActivity. It records the raw reply, stops on a server
 * refusal, and restores the last login and logout times from the local database. It fills the
 * session either from users already stored on the device or from the server record. For a new user
 * it writes the record into the local app_users table, updating when the username exists and
 * inserting otherwise. It then marks the session logged in, opens HomeActivity and stops
 * LocationService. A missing JSON key ends in the network-error alert, and any session or database
 * writes made before it are kept.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.UserProfile;
import com.evdarel.model.UserRecord;
import com.evdarel.services.LocationService;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.SessionManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler implements Response.Listener {

    private MainActivity activity;
    private ProgressDialog loadingDialog;
    private String username;
    private ProgressDialog progressDialog;

    LoginResponseHandler(MainActivity activity, ProgressDialog loadingDialog, String username, ProgressDialog progressDialog) {
        super();
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.username = username;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        // Set before any parsing because SlowNetworkTimeoutRunnable checks this field. A
        // JSONObject's text is at least "{}", so once a reply arrives the timeout no longer shows
        // its slow-network alert.
        activity.message = jsonResponse.toString();
        try {
            loadingDialog.dismiss();
            // SHA-1 hex of the typed password. It is used to look up stored users and is saved as
            // the password of a session built from them.
            String passwordHash = MainActivity.sha1Hex(this.activity._passwordTxt.getText().toString());
            // Any flag other than "Y" is a refusal: the server's own message is shown and the user
            // stays on the login screen. A missing flag throws JSONException instead.
            if (!jsonResponse.getString("flag").equals("Y")) {
                progressDialog.dismiss();
                activity.alertHelper.showAlert(activity, jsonResponse.getString("message"), activity.getResources().getString(R.string.alert));
                return;
            }
            // Only the first element of records is used. An absent or empty array throws
            // JSONException.
            JSONObject userDetails = jsonResponse.getJSONArray("records").getJSONObject(0);
            SQLiteDatabase db = activity.databaseHelper.getWritableDatabase();
            // Users stored on this device for the typed username and the hash. Whether this list
            // is empty decides which branch fills the session.
            List users = activity.databaseHelper.getUsersByLogin(username, passwordHash);
            // Columns 2 and 3 of the first row become lastlogin and lastlogout. Without a row both
            // are saved as empty strings, and the cursor is closed either way.
            Cursor cursor = activity.databaseHelper.queryLoginTime(userDetails.getString("username"));
            if (cursor.moveToNext()) {
                SessionPrefs.saveValue(activity, "lastlogin", cursor.getString(2));
                SessionPrefs.saveValue(activity, "lastlogout", cursor.getString(3));
            } else {
                SessionPrefs.saveValue(activity, "lastlogin", "");
                SessionPrefs.saveValue(activity, "lastlogout", "");
            }
            cursor.close();
            if (users.size() > 0) {
                // Known user on this device: refresh the session from the stored record
                for (int i = 0; i < users.size(); i++) {
                    SessionManager sessionManager = AppUtils.getSessionManager(activity);
                    UserRecord user = (UserRecord) users.get(i);
                    // Each stored row overwrites the session in turn, so with several matches the
                    // last one wins. The password saved is the local hash and remember comes from
                    // the row. No database write happens in this branch.
                    UserProfile profile = new UserProfile(user.getId(), user.getName(), user.getEmail(), user.getMobileNo(), passwordHash, user.getUsername(), user.getDepartmentCode(), user.getProfileImg(), user.getTrackTime(), user.getTours(), user.getAllowEdit(),
                            user.getLatitude(), user.getLongitude(), user.getLocation(), user.getRo(), user.getDesignation(), user.getFullnameOth(), user.getArea(), user.getUsertype(), user.getAllowEyeblink(), user.getOfficeFrom(), user.getOfficeUpto(), user.getOffTime(), user.getWeeklyOff(), user.getOfficePic(), user.getIsProfileComplete(), user.getJobType(), user.getRemember());
                    sessionManager.saveUserDetails(profile);
                }
            } else {
                // For a user not stored on this device, the session is built straight from the
                // server record, with the server's password value and the activity's rememberFlag.
                AppUtils.getSessionManager(activity).saveUserDetails(new UserProfile(userDetails.getString("id"),
                        userDetails.getString("name"),
                        userDetails.getString("email"),
                        userDetails.getString("mobile_no"),
                        userDetails.getString("password"),
                        userDetails.getString("username"),
                        userDetails.getString("department_code"),
                        userDetails.getString("profileimg"),
                        userDetails.getString("track_time"),
                        userDetails.getString("tours"),
                        userDetails.getString("allow_edit"),
                        userDetails.getString("lat"),
                        userDetails.getString("long"),
                        userDetails.getString("location"),
                        userDetails.getString("ro"),
                        userDetails.getString("designation"),
                        userDetails.getString("fullname_oth"),
                        userDetails.getString("area"),
                        userDetails.getString("usertype"),
                        userDetails.getString("allow_eyeblink"),
                        userDetails.getString("office_from"),
                        userDetails.getString("office_upto"),
                        userDetails.getString("off_time"),
                        userDetails.getString("weekly_off"),
                        userDetails.getString("office_pic"),
                        userDetails.getString("is_profile_complete"),
                        userDetails.getString("job_type"),
                        activity.rememberFlag));
                // Both branches save the same remember handling and profile flag. Only the final
                // write differs: update for a known username, insert otherwise.
                if (activity.databaseHelper.userExists(userDetails.getString("username"))) {
                    // With remember on, every row gets remember=0 and only rememberedUsername gets
                    // 1. If that name differs from the typed one, rememberFlag becomes "0", and
                    // that is what this user's record stores. For example, remembered "a" and
                    // typed "b": row a keeps 1 and b is saved with 0.
                    if (activity.rememberFlag.equals("1")) {
                        AppUtils.getSessionManager(activity).setRemember(true);
                        if (activity.rememberedUsername.equals(activity._usernameTxt.getText().toString())) {
                            activity.rememberFlag = "1";
                            db.execSQL("update app_users set remember=0");
                            db.execSQL("update app_users set remember=1 where username=?", new Object[]{activity.rememberedUsername});
                        } else {
                            activity.rememberFlag = "0";
                            db.execSQL("update app_users set remember=0");
                            db.execSQL("update app_users set remember=1 where username=?", new Object[]{activity.rememberedUsername});
                        }
                    }
                    // The server's is_profile_complete value is kept in the session separately
                    // from the profile object.
                    AppUtils.getSessionManager(activity).saveProfileUpdate(userDetails.getString("is_profile_complete"));
                    // Unlike the session profile, the stored record also carries block_name.
                    activity.databaseHelper.updateUser(new UserRecord(userDetails.getString("id"), userDetails.getString("username"), userDetails.getString("password"), userDetails.getString("ro"),
                            userDetails.getString("name"), userDetails.getString("fullname_oth"), userDetails.getString("department_code"), userDetails.getString("designation"), userDetails.getString("area"),
                            userDetails.getString("block_name"), userDetails.getString("mobile_no"), userDetails.getString("email"), userDetails.getString("profileimg"), userDetails.getString("usertype"), userDetails.getString("track_time"),
                            userDetails.getString("lat"), userDetails.getString("long"), userDetails.getString("location"), userDetails.getString("allow_edit"), userDetails.getString("allow_eyeblink"),
                            userDetails.getString("is_profile_complete"), userDetails.getString("tours"), userDetails.getString("office_from"),
                            userDetails.getString("office_upto"), userDetails.getString("off_time"), userDetails.getString("weekly_off"),
                            userDetails.getString("office_pic"), userDetails.getString("job_type"), activity.rememberFlag));
                } else {
                    // Same remember handling as the branch above. It runs before the insert, so
                    // the new row is not touched by the remember=0 reset and takes rememberFlag
                    // instead.
                    if (activity.rememberFlag.equals("1")) {
                        AppUtils.getSessionManager(activity).setRemember(true);
                        if (activity.rememberedUsername.equals(activity._usernameTxt.getText().toString())) {
                            activity.rememberFlag = "1";
                            db.execSQL("update app_users set remember=0");
                            db.execSQL("update app_users set remember=1 where username=?", new Object[]{activity.rememberedUsername});
                        } else {
                            activity.rememberFlag = "0";
                            db.execSQL("update app_users set remember=0");
                            db.execSQL("update app_users set remember=1 where username=?", new Object[]{activity.rememberedUsername});
                        }
                    }
                    AppUtils.getSessionManager(activity).saveProfileUpdate(userDetails.getString("is_profile_complete"));
                    DatabaseHelper dbHelper = activity.databaseHelper;
                    // Built only to be copied into ContentValues. Some columns are named
                    // differently from the JSON keys: lat becomes latitude, long becomes
                    // longitude, profileimg becomes profile_img and tours becomes tour.
                    UserRecord record = new UserRecord(userDetails.getString("id"), userDetails.getString("username"), userDetails.getString("password"), userDetails.getString("ro"),
                            userDetails.getString("name"), userDetails.getString("fullname_oth"), userDetails.getString("department_code"), userDetails.getString("designation"), userDetails.getString("area"),
                            userDetails.getString("block_name"), userDetails.getString("mobile_no"), userDetails.getString("email"), userDetails.getString("profileimg"), userDetails.getString("usertype"), userDetails.getString("track_time"),
                            userDetails.getString("lat"), userDetails.getString("long"), userDetails.getString("location"), userDetails.getString("allow_edit"), userDetails.getString("allow_eyeblink"),
                            userDetails.getString("is_profile_complete"), userDetails.getString("tours"), userDetails.getString("office_from"),
                            userDetails.getString("office_upto"), userDetails.getString("off_time"), userDetails.getString("weekly_off"),
                            userDetails.getString("office_pic"), userDetails.getString("job_type"), activity.rememberFlag);

                    SQLiteDatabase db2 = dbHelper.getWritableDatabase();

                    ContentValues cv = new ContentValues();

                    cv.put("id", record.getId());
                    cv.put("name", record.getName());
                    cv.put("mobile_no", record.getMobileNo());
                    cv.put("latitude", record.getLatitude());
                    cv.put("longitude", record.getLongitude());
                    cv.put("password", record.getPassword());
                    cv.put("department_code", record.getDepartmentCode());
                    cv.put("designation", record.getDesignation());
                    cv.put("fullname_oth", record.getFullnameOth());
                    cv.put("location", record.getLocation());
                    cv.put("email", record.getEmail());
                    cv.put("area", record.getArea());
                    cv.put("profile_img", record.getProfileImg());
                    cv.put("track_time", record.getTrackTime());
                    cv.put("ro", record.getRo());
                    cv.put("block_name", record.getBlockName());
                    cv.put("tour", record.getTours());
                    cv.put("allow_edit", record.getAllowEdit());
                    cv.put("usertype", record.getUsertype());
                    cv.put("allow_eyeblink", record.getAllowEyeblink());
                    cv.put("is_profile_complete", record.getIsProfileComplete());
                    cv.put("username", record.getUsername());
                    cv.put("office_from", record.getOfficeFrom());
                    cv.put("office_upto", record.getOfficeUpto());
                    cv.put("off_time", record.getOffTime());
                    cv.put("weekly_off", record.getWeeklyOff());
                    cv.put("office_pic", record.getOfficePic());
                    cv.put("job_type", record.getJobType());
                    cv.put("remember", record.getRemember());

                    // The returned row id is not used, and db2 is closed right after the insert.
                    db2.insert("app_users", null, cv);
                    db2.close();
                }
            }
            // Closing the login screen, marking login as "in", opening HomeActivity tagged
            // FROM=LOGIN and stopping LocationService all happen only after the local records are
            // written.
            activity.finish();
            progressDialog.dismiss();
            SessionPrefs.saveValue(activity, "login", "in");
            activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("FROM", "LOGIN"));
            activity.stopService(new Intent(activity, LocationService.class));
        }
        catch(JSONException e) {
            loadingDialog.dismiss();
            activity.alertHelper.showAlert(activity, activity.getResources().getString(R.string.network_error), activity.getResources().getString(R.string.alert));
            e.printStackTrace();
        }
    }
}
