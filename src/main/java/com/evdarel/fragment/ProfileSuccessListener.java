/*
 * Handles a successful profile reply. It stores the raw text in defaultText and, when flag is Y,
 * reads the first record. That record is saved as a UserProfile in the session, then written as a
 * UserRecord through DatabaseHelper.updateUser, and then showProfile is called. Any exception is
 * printed and its stack trace passed to MyApps.writeErrorLog.
 */
package com.evdarel.fragment;

import android.app.Dialog;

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

final class ProfileSuccessListener implements Response.Listener {
    private MainProfileFragment fragment;
    private Dialog dialog;

    ProfileSuccessListener(MainProfileFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        // The dialog closes before parsing, so it does not stay open when the reply is bad.
        dialog.dismiss();
        // Marks the reply as received, so ProfileTimeoutRunnable, which acts only while
        // defaultText equals the empty literal, does nothing.
        fragment.defaultText = response.toString();
        try {
            if (response.getString("flag").equals("Y")) {
                // Only the first object of records is used. An empty array throws, and the whole
                // update is skipped.
                JSONObject jobject = response.getJSONArray("records").getJSONObject(0);
                SessionManager userSessionManager = AppUtils.getSessionManager(fragment.getActivity());
                // Every value is read with getString, so one missing key aborts the method before
                // anything is saved.
                UserProfile detail = new UserProfile(jobject.getString("id"), jobject.getString("name"), jobject.getString("email"), jobject.getString("mobile_no"),
                        jobject.getString("password"), jobject.getString("username"), jobject.getString("department_code"), jobject.getString("profileimg"), jobject.getString("track_time"),
                        jobject.getString("tours"), jobject.getString("allow_edit"), jobject.getString("lat"), jobject.getString("long"), jobject.getString("location"),
                        jobject.getString("ro"), jobject.getString("designation"), jobject.getString("fullname_oth"), jobject.getString("area"), jobject.getString("usertype"),
                        jobject.getString("allow_eyeblink"), jobject.getString("office_from"), jobject.getString("office_upto"), jobject.getString("off_time"),
                        jobject.getString("weekly_off"), jobject.getString("office_pic"), jobject.getString("is_profile_complete"), jobject.getString("job_type"), "");

                userSessionManager.saveUserDetails(detail);
                // UserRecord also needs "block_name". Without it the session is already saved, but
                // the database update and showProfile are skipped.
                DatabaseHelper helper = new DatabaseHelper(fragment.getActivity());
                // The same fields feed the database copy in a different argument order. A new key
                // must be added to both constructor calls, each in its own position.
                helper.updateUser(new UserRecord(jobject.getString("id"), jobject.getString("username"), jobject.getString("password"), jobject.getString("ro"),
                        jobject.getString("name"), jobject.getString("fullname_oth"), jobject.getString("department_code"), jobject.getString("designation"), jobject.getString("area"),
                        jobject.getString("block_name"), jobject.getString("mobile_no"), jobject.getString("email"), jobject.getString("profileimg"), jobject.getString("usertype"),
                        jobject.getString("track_time"), jobject.getString("lat"), jobject.getString("long"), jobject.getString("location"), jobject.getString("allow_edit"),
                        jobject.getString("allow_eyeblink"), jobject.getString("is_profile_complete"), jobject.getString("tours"), jobject.getString("office_from"),
                        jobject.getString("office_upto"), jobject.getString("off_time"), jobject.getString("weekly_off"), jobject.getString("office_pic"), jobject.getString("job_type"), ""));

                // Reached only when both the session save and the database update succeed.
                fragment.showProfile();
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String logs = writer.toString();
            MyApps.writeErrorLog(logs);
        }
    }
}
