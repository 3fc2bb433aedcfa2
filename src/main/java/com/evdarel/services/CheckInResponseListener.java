package com.evdarel.services;

import android.content.Intent;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.model.CheckinRecord;

import java.io.File;

import org.json.JSONObject;

/**
 * Handles the reply to one check-in upload.
 */
final class CheckInResponseListener implements Response.Listener {

    private NetworkChangeReceiver receiver;
    private CheckinRecord record;
    private String filePath;

    CheckInResponseListener(NetworkChangeReceiver receiver, CheckinRecord record, String filePath) {
        this.receiver = receiver;
        this.record = record;
        this.filePath = filePath;
    }
    @Override
    public final void onResponse(Object obj)
    {
        JSONObject jsonObject = ((JSONObject) obj);
        try
        {
            // Stored before the flag is read, so it holds the reply even when reading the flag
            // fails.
            this.receiver.lastServerResponse = jsonObject.toString();
            // Both branches delete the timelog and its file and open HomeActivity. A missing flag
            // key throws instead, and the record is kept.
            if (jsonObject.getString("flag").equals("Y"))
            {
                DatabaseHelper databaseHelper = new DatabaseHelper(this.receiver.context);
                databaseHelper.deleteTimelog(this.record.getId());
                File file = new File(filePath);
                if (file.exists())
                {
                    file.delete();
                }
                this.receiver.context.startActivity(new Intent(this.receiver.context, HomeActivity.class));
                return;
            }

            DatabaseHelper databaseHelper = new DatabaseHelper(this.receiver.context);
            databaseHelper.deleteTimelog(this.record.getId());
            File file = new File(this.filePath);
            if (file.exists())
            {
                file.delete();
            }
            this.receiver.context.startActivity(new Intent(this.receiver.context, HomeActivity.class));

        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
