/*
 * Handles the server reply to uploading one pending check-in. When the reply's flag is "Y", the
 * row at the given position is deleted from the local database by its record id, and the uploaded
 * file is removed from storage. Any other flag leaves both the row and the file in place.
 */
package com.evdarel.loksewakkatni;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.model.CheckinRecord;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

//pending check-in delete from DB
final class UploadResponseHandler implements Response.Listener {
    private CombineMapAndPicCapture capture;
    private List items;
    private int position;
    private String filePath;

    UploadResponseHandler(CombineMapAndPicCapture combineMapAndPicCapture, List list, int i, String str) {
        this.capture = combineMapAndPicCapture;
        this.items = list;
        this.position = i;
        this.filePath = str;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject notification = (JSONObject) response;
        try {
            if (notification.getString("flag").equals("Y")) {
                DatabaseHelper helper = new DatabaseHelper(this.capture);
                // Closing in finally releases the database helper even if the delete throws.
                try {
                    helper.deleteTimelog(((CheckinRecord) this.items.get(this.position)).getId());
                } finally {
                    helper.close();
                }
                // The file is removed only after the row delete succeeds, so a failed delete
                // leaves the file in place.
                File file = new File(this.filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            // A missing "flag" key or any failure above is printed, and the reply is otherwise
            // ignored.
            e.printStackTrace();
        }
    }
}
