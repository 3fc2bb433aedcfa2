/*
 * Receives the server reply for one check-in upload started from HomeNewFragment and always closes
 * the dialog first. On success it deletes the row through DatabaseHelper.deleteTimelog and removes
 * the file. It then resets the refresh icon, calls the fragment's syncAttendance with "synch" and
 * reopens HomeActivity. On any other flag it resets the icon and reopens HomeActivity without
 * deleting anything. An exception only closes the dialog and prints the trace.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.CheckinRecord;

import java.io.File;

import org.json.JSONObject;

/**
 * Handles one check-in upload. The local time log row and its file are removed once the server
 * answers flag "Y".
 */
final class SyncResponseListener implements Response.Listener {
    private HomeNewFragment fragment;
    private ProgressDialog dialog;
    private CheckinRecord item;
    private String filePath;

    SyncResponseListener(HomeNewFragment fragment, ProgressDialog dialog, CheckinRecord item, String filePath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.item = item;
        this.filePath = filePath;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            this.dialog.dismiss();
            // Any flag other than "Y" keeps the record and file for a later upload, and skips
            // syncAttendance.
            if (!json.getString("flag").equals("Y")) {
                this.fragment.refresh_database.setBackgroundResource(R.drawable.ic_refresh);
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), HomeActivity.class));
                return;
            }
            DatabaseHelper helper = new DatabaseHelper(this.fragment.getActivity());
            try {
                // The helper is closed in finally so a failed delete does not leave the database
                // open.
                helper.deleteTimelog(this.item.getId());
            } finally {
                helper.close();
            }
            File file = new File(this.filePath);
            // The file may already be gone; the exists check skips the delete in that case.
            if (file.exists()) {
                file.delete();
            }
            this.fragment.refresh_database.setBackgroundResource(R.drawable.ic_refresh);
            this.fragment.syncAttendance("synch");
            Intent intent = new Intent(this.fragment.getActivity(), HomeActivity.class);
            this.fragment.startActivity(intent);
        } catch (Exception e) {
            // Dismissing again has no effect if the dialog was already closed at the top of the
            // try.
            this.dialog.dismiss();
            e.printStackTrace();
        }
    }
}
