/*
 * Handles the reply that reports the user's check-in and check-out times, then starts the pending
 * uploads. It stores the reply in pendingText, which SyncCheckRunnable reads as proof of an
 * answer. It copies the times into the local login table through DatabaseHelper and into the
 * lastlogin and lastlogout preferences, and refreshes the fragment's shown times depending on
 * syncType. It then calls syncCheckins, syncActivities and syncTours for each of pendingCount,
 * activityCount and tourCount that is above zero. Any exception is only logged and stops the
 * remaining work.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class LoginDataResponseListener implements Response.Listener {
    private HomeNewFragment fragment;
    private ProgressDialog dialog;
    private DatabaseHelper dbHelper;
    private String syncType;

    LoginDataResponseListener(HomeNewFragment fragment, ProgressDialog dialog, DatabaseHelper databaseHelper, String syncType) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.dbHelper = databaseHelper;
        this.syncType = syncType;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        // The dialog is closed and pendingText is set before parsing, so the timeout runnable sees
        // an answer even when the JSON is malformed.
        this.dialog.dismiss();
        this.fragment.pendingText = result.toString();
        JSONObject json;
        try {
            json = result;
            // On a non-"Y" flag, both stored times are cleared locally, in the table and in
            // preferences.
            if (!json.getString("flag").equals("Y")) {
                this.dbHelper.insertLoginTime(AppUtils.getSessionManager(this.fragment.getActivity()).getUserDetails().getUsername(), "");
                this.dbHelper.updateLoginCheckout(AppUtils.getSessionManager(this.fragment.getActivity()).getUserDetails().getUsername(), "");
                SessionPrefs.savePreference(this.fragment.getActivity(), "lastlogin", "");
                SessionPrefs.savePreference(this.fragment.getActivity(), "lastlogout", "");
                // Only "synch" refreshes the shown times in this branch; "home" skips it.
                if (this.syncType.equalsIgnoreCase("synch")) {
                    this.fragment.refreshCheckinTimes();
                }
                // With syncType "home" no uploads start here; any other type runs the same upload
                // calls as the success branch.
                if (!this.syncType.equalsIgnoreCase("home")) {
                    if (this.fragment.pendingCount > 0) {
                        this.fragment.syncCheckins();
                    }
                    if (this.fragment.activityCount > 0) {
                        this.fragment.syncActivities();
                    }
                    if (this.fragment.tourCount > 0) {
                        this.fragment.syncTours();
                    }
                }
            } else {
                JSONArray data = json.getJSONArray("records");
                // Each record overwrites the same login row and preferences, so with several
                // records the last one decides the stored times.
                for (int i = 0; i < data.length(); i++) {
                    json = data.getJSONObject(i);
                    // The string "null" in cinmindate marks a record without a check-in time,
                    // which goes to the else branch.
                    if (!"null".equals(json.getString("cinmindate"))) {
                        String pin = json.getString("cinmindate");
                        String pout = json.getString("coutmax");
                        new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(pin));
                        this.dbHelper.insertLoginTime(AppUtils.getSessionManager(this.fragment.getActivity()).getUserDetails().getUsername(), pin);
                        this.dbHelper.updateLoginCheckout(AppUtils.getSessionManager(this.fragment.getActivity()).getUserDetails().getUsername(), pout);
                        SessionPrefs.savePreference(this.fragment.getActivity(), "lastlogin", pin);
                        SessionPrefs.savePreference(this.fragment.getActivity(), "lastlogout", pout);
                        // Unlike the failure branch, both "synch" and "home" refresh the shown
                        // times when a check-in time is present.
                        if (this.syncType.equalsIgnoreCase("synch") || this.syncType.equalsIgnoreCase("home")) {
                            this.fragment.refreshCheckinTimes();
                        }
                    } else {
                        // Local times are cleared only when no check-out is stored, so an existing
                        // last check-out is kept.
                        if (SessionPrefs.getPreference(this.fragment.getActivity(), "lastlogout").equals("") || SessionPrefs.getPreference(this.fragment.getActivity(), "lastlogout") == null || SessionPrefs.getPreference(this.fragment.getActivity(), "lastlogout").equals("null")) {
                            this.dbHelper.insertLoginTime(AppUtils.getSessionManager(this.fragment.getActivity()).getUserDetails().getUsername(), "");
                            this.dbHelper.updateLoginCheckout(AppUtils.getSessionManager(this.fragment.getActivity()).getUserDetails().getUsername(), "");
                            SessionPrefs.savePreference(this.fragment.getActivity(), "lastlogin", "");
                            SessionPrefs.savePreference(this.fragment.getActivity(), "lastlogout", "");
                        }
                        if (this.syncType.equalsIgnoreCase("synch")) {
                            this.fragment.refreshCheckinTimes();
                        }
                    }
                }
                // These run once after all records, whatever the syncType, so on success "home"
                // also starts the uploads.
                if (this.fragment.pendingCount > 0) {
                    this.fragment.syncCheckins();
                }
                if (this.fragment.activityCount > 0) {
                    this.fragment.syncActivities();
                }
                if (this.fragment.tourCount > 0) {
                    this.fragment.syncTours();
                }
            }
        } catch (Exception e) {
            Log.e("taged", "data" + e);
        }
    }
}
