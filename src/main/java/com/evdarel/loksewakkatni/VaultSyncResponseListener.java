/*
 * Success callback for uploading one stored activity record. It closes the progress dialog and
 * marks the upload button green before reading the server's flag. On "Y" it deletes the activity
 * row, zeroes pendingActivityCount, removes the local file and opens HomeActivity. Any other flag
 * shows the network_error alert. An exception also shows a toast and turns the button red.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.Intent;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.Response;

import com.evdarel.utils.AppUtils;

final class VaultSyncResponseListener implements Response.Listener {
    private String filePath;
    private String recordId;
    private ProgressDialog dialog;
    private MainActivity activity;

    VaultSyncResponseListener(MainActivity a, ProgressDialog d, String recordId, String filePath) {
        this.activity = a;
        this.dialog = d;
        this.recordId = recordId;
        this.filePath = filePath;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        System.out.println("vault sych result...." + jsonObject.toString());
        try {
            this.dialog.dismiss();
            // The button turns green before the flag is read, so a non-"Y" answer still leaves it
            // green; only the exception path resets it to red.
            this.activity.upload_data.setBackgroundResource(R.drawable.green);
            String string = jsonObject.getString("flag");
            if ((string).equals("Y")) {
                // recordId is bound as a parameter, so only that activity row is removed.
                this.activity.database.execSQL("delete from activity where  id=?", new Object[]{this.recordId});
                this.activity.pendingActivityCount = 0;
                File file = new File(this.filePath);
                if (file.exists()) {
                    file.delete();
                }
                this.dialog.dismiss();
                Intent intent = new Intent(this.activity, HomeActivity.class);
                activity.startActivity(intent);
            } else {
                // A flag other than "Y" keeps the row and the file and only shows the
                // network_error alert.
                this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.network_error), this.activity.getResources().getString(R.string.alert));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppUtils.showToast(this.activity, "Error on Uploading Ticket");
            this.dialog.dismiss();
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.network_error), this.activity.getResources().getString(R.string.alert));
            this.activity.upload_data.setBackgroundResource(R.drawable.ic_red);
        }

    }
}
