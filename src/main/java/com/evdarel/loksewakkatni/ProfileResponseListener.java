/*
 * Handles the Volley JSON reply to the address-update screen's profile request. It dismisses the
 * dialog and keeps the raw reply in the activity's remarks. When flag is Y, it saves the first
 * element of records as a UserProfile in the session and as a UserRecord in the local database. It
 * then fills the dashboard labels, the address_update visibility and the office picture from the
 * session. Any exception in that work is printed, shown as an Error toast and written to the error
 * log.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.UserProfile;
import com.evdarel.model.UserRecord;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.SessionManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

final class ProfileResponseListener implements Response.Listener {
    private AddressUpdateActivity activity;
    private Dialog dialog;

    ProfileResponseListener(AddressUpdateActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object data) {
        JSONObject response = (JSONObject) data;
        this.dialog.dismiss();
        this.activity.remarks = response.toString();

        try {
            // Any other flag leaves the screen unchanged; a reply without flag throws
            // JSONException, which the catch below reports.
            if (response.getString("flag").equals("Y")) {
                // Store the returned profile in the session and the local database
                JSONObject record = response.getJSONArray("records").getJSONObject(0);
                SessionManager sessionManager = AppUtils.getSessionManager(this.activity);
                // The constructor takes its values by position, ending with an empty string;
                // getString throws for any absent key, so a missing field here stops the handler
                // before the session is written.
                UserProfile userProfile = new UserProfile(record.getString("id"), record.getString("name"), record.getString("email"), record.getString("mobile_no"), record.getString("password"), record.getString("username"), record.getString("department_code"), record.getString("profileimg"), record.getString("track_time"), record.getString("tours"), record.getString("allow_edit"), record.getString("lat"), record.getString("long"), record.getString("location"), record.getString("ro"), record.getString("designation"), record.getString("fullname_oth"), record.getString("area"), record.getString("usertype"), record.getString("allow_eyeblink"), record.getString("office_from"), record.getString("office_upto"), record.getString("off_time"), record.getString("weekly_off"), record.getString("office_pic"), record.getString("is_profile_complete"), record.getString("job_type"), "");
                sessionManager.saveUserDetails(userProfile);
                DatabaseHelper databaseHelper = new DatabaseHelper(this.activity);
                // block_name is read only for the database record, so a reply lacking it has
                // already updated the session but never reaches updateUser.
                databaseHelper.updateUser(new UserRecord(record.getString("id"), record.getString("username"), record.getString("password"), record.getString("ro"), record.getString("name"), record.getString("fullname_oth"), record.getString("department_code"), record.getString("designation"), record.getString("area"), record.getString("block_name"), record.getString("mobile_no"), record.getString("email"), record.getString("profileimg"), record.getString("usertype"), record.getString("track_time"), record.getString("lat"), record.getString("long"), record.getString("location"), record.getString("allow_edit"), record.getString("allow_eyeblink"), record.getString("is_profile_complete"), record.getString("tours"), record.getString("office_from"), record.getString("office_upto"), record.getString("off_time"), record.getString("weekly_off"), record.getString("office_pic"), record.getString("job_type"), ""));
                // The same local names serve both branches: with an alternate name, the name line
                // gets both names and the department label gets department and designation;
                // otherwise the name line gets the name alone and the department label keeps its
                // text.
                TextView department_designation;
                String text;
                // Example: alternate name A and name B show A (B); department D and designation E
                // show D (E).
                if (AppUtils.getSessionManager(this.activity).getUserDetails().getAlternateName() != null && !AppUtils.getSessionManager(this.activity).getUserDetails().getAlternateName().equals("")) {
                    this.activity.username_dashboard.setText(AppUtils.getSessionManager(this.activity).getUserDetails().getAlternateName() + " (" + AppUtils.getSessionManager(this.activity).getUserDetails().getName() + ")");
                    department_designation = this.activity.department_designation;
                    text = AppUtils.getSessionManager(this.activity).getUserDetails().getDepartment() + " (" + AppUtils.getSessionManager(this.activity).getUserDetails().getDesignation() + ")";
                } else {
                    department_designation = this.activity.username_dashboard;
                    text = AppUtils.getSessionManager(this.activity).getUserDetails().getName();
                }
                department_designation.setText(text);

                // Only y in any case shows address_update; any other value makes it INVISIBLE,
                // which still keeps its layout space.
                if (AppUtils.getSessionManager(this.activity).getUserDetails().getAllowEdit().equalsIgnoreCase("y")) {
                    this.activity.address_update.setVisibility(View.VISIBLE);
                } else {
                    this.activity.address_update.setVisibility(View.INVISIBLE);
                }

                // A file path passed in the intent takes priority over the session's office
                // picture URL; when it is given but the file is absent, the picture is left
                // unchanged, and Picasso loads the URL only when it is not empty.
                if (this.activity.getIntent().hasExtra("file")) {
                    File file = new File(this.activity.getIntent().getStringExtra("file"));
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        this.activity.address_picture.setImageBitmap(bitmap);
                    }
                } else if (!AppUtils.getSessionManager(this.activity).getUserDetails().getOfficePicUrl().equalsIgnoreCase("") && AppUtils.getSessionManager(this.activity).getUserDetails().getOfficePicUrl() != "" && !AppUtils.getSessionManager(this.activity).getUserDetails().getOfficePicUrl().equalsIgnoreCase(null)) {
                    Picasso.with(this.activity).load(AppUtils.getSessionManager(this.activity).getUserDetails().getOfficePicUrl()).into(this.activity.address_picture);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Error", Toast.LENGTH_SHORT).show();
            // The stack trace is also captured as text for MyApps.writeErrorLog.
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            MyApps.writeErrorLog(writer.toString());
        }

    }
}
