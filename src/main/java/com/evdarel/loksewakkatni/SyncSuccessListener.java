/*
 * Success callback for syncing one stored check-in record. When the server's flag is "Y", it
 * deletes the record's time log through DatabaseHelper, removes the matching local file and closes
 * the progress dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.CheckinRecord;

final class SyncSuccessListener implements Response.Listener {
    private String filePath;
    private CheckinRecord syncItem;
    private ProgressDialog dialog;
    private MainActivity activity;

    SyncSuccessListener(MainActivity a, CheckinRecord record, String filePath, ProgressDialog d) {
        this.activity = a;
        this.syncItem = record;
        this.filePath = filePath;
        this.dialog = d;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        try {
            String flag = result.getString("flag");
            // Any other flag leaves the record, the file and the open dialog as they are.
            if ((flag).equals("Y")) {
                DatabaseHelper d = new DatabaseHelper(this.activity);
                d.getReadableDatabase();
                d.deleteTimelog(this.syncItem.getId());
                File logToDelete = new File(this.filePath);
                if (logToDelete.exists()) {
                    logToDelete.delete();
                }
                this.dialog.dismiss();
            }
        } catch (Exception ex) {
            this.dialog.dismiss();
            ex.printStackTrace();

        }
    }
}
