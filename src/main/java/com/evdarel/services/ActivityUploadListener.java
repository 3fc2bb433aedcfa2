package com.evdarel.services;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.utils.AppUtils;

import java.io.File;

import org.json.JSONObject;

/**
 * Handles the reply to one activity upload, identified by its row id and local file path.
 */
final class ActivityUploadListener implements Response.Listener
{
    private NetworkChangeReceiver receiver;
    private String activityId;
    private String filePath;

    ActivityUploadListener(NetworkChangeReceiver receiver, String activityId, String filePath)
    {
        this.receiver = receiver;
        this.activityId = activityId;
        this.filePath = filePath;
    }

    public final void onResponse(Object object)
    {
        JSONObject jsonObject = ((JSONObject) object);
        NetworkChangeReceiver.uploading.remove("activity" + activityId);

        System.out.println("vault sych result...."+jsonObject.toString());

        try
        {
            // Only flag Y removes the row and the file. Any other value keeps both, so the row is
            // sent again on a later broadcast.
            if (jsonObject.getString("flag").equals("Y"))
            {
                DatabaseHelper helper = new DatabaseHelper(receiver.context);
                try
                {
                    SQLiteDatabase database = helper.getWritableDatabase();
                    database.execSQL("delete from activity where  id=?", new Object[]{activityId});
                }
                finally
                {
                    helper.close();
                }
                // An empty path, used when the file was missing, never exists, so nothing is
                // deleted.
                File file = new File(filePath);
                if(file.exists())
                {
                    file.delete();
                }
            }
            else
            {
                Toast.makeText(receiver.context, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
            }


        }
        catch (Exception exception)
        {
            // A missing flag or message key throws JSONException and ends here with the row kept.
            exception.printStackTrace();
            AppUtils.showToast(receiver.context, "Error on Uploading Ticket");
        }
    }
}
