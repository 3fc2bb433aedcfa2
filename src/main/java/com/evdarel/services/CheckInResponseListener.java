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
        NetworkChangeReceiver.uploading.remove("timelog" + this.record.getId());
        try
        {
            // Stored before the flag is read, so it holds the reply even when reading the flag
            // fails.
            this.receiver.lastServerResponse = jsonObject.toString();
            // Only flag "Y" deletes the timelog and its file and reopens HomeActivity. Any other
            // flag, or a missing flag key, keeps the record for the next broadcast without
            // reopening home, whose new receiver would send the record straight back.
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
            }
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
