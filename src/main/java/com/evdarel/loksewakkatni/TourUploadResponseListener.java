/*
 * Success callback for a tour upload that carried three files. When the server's flag is "Y", it
 * deletes the tour row, marks the upload button green, zeroes pendingTourCount, removes the three
 * local files, closes the dialog and opens HomeActivity. A missing flag or another exception
 * closes the dialog and marks the button red. A flag other than "Y" changes nothing.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.Response;

final class TourUploadResponseListener implements Response.Listener {
    private String tourId;
    private String tourFilePath;
    private String tourFilePath2;
    private String tourFilePath3;
    private ProgressDialog dialog;
    private MainActivity activity;

    TourUploadResponseListener(MainActivity a, String tourId, String tourFilePath, String tourFilePath2, String tourFilePath3, ProgressDialog d) {
        this.activity = a;
        this.tourId = tourId;
        this.tourFilePath = tourFilePath;
        this.tourFilePath2 = tourFilePath2;
        this.tourFilePath3 = tourFilePath3;
        this.dialog = d;
    }

    @Override
    public final void onResponse(Object uploadResponse) {
        JSONObject jsonObject = (JSONObject) uploadResponse;
        Log.e("error", "edd" + jsonObject);
        try {
            String flagStatus = jsonObject.getString("flag");
            if (flagStatus.equals("Y")) {
                // tourId is bound as a parameter, so only the row with that id is deleted.
                this.activity.database.execSQL("delete from tours where id=?", new Object[]{this.tourId});
                this.activity.upload_data.setBackgroundResource(R.drawable.green);
                this.activity.pendingTourCount = 0;
                File tourFile1 = new File(this.tourFilePath);
                File tourFile2 = new File(this.tourFilePath2);
                File tourFile3 = new File(this.tourFilePath3);
                // Each file is checked on its own, so a missing file is skipped while the others
                // are still deleted.
                if (tourFile1.exists()) {
                    tourFile1.delete();
                }
                if (tourFile2.exists()) {
                    tourFile2.delete();
                }
                if (tourFile3.exists()) {
                    tourFile3.delete();
                }
                this.dialog.dismiss();
                // HomeActivity opens only after the row, the counter and the files have been
                // cleared.
                Intent intent = new Intent(this.activity, HomeActivity.class);
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.dialog.dismiss();
            this.activity.upload_data.setBackgroundResource(R.drawable.ic_red);
        }
    }
}
