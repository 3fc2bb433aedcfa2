/*
 * Handles the reply to one tour upload. On flag "Y" it deletes the tour row from the fragment's
 * database and the files at localPath, filePath and backupPath. When the fragment's tourCount is
 * zero it also shows a success toast, resets the refresh icon and reopens HomeActivity. Other
 * flags only close the dialog, and exceptions print the trace and close it.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.R;

import java.io.File;

import org.json.JSONObject;

final class TourSyncResponseListener implements Response.Listener {
    private ProgressDialog dialog;
    private HomeNewFragment fragment;
    private String localPath;
    private String tourId;
    private String filePath;
    private String backupPath;

    TourSyncResponseListener(HomeNewFragment fragment, ProgressDialog dialog, String tourId, String localPath, String filePath, String backupPath) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.tourId = tourId;
        this.localPath = localPath;
        this.filePath = filePath;
        this.backupPath = backupPath;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        try {
            Log.e("error", "edd" + json);
            this.dialog.dismiss();
            if (json.getString("flag").equals("Y")) {
                // Uses the fragment's database field, not a new helper, so that connection must
                // still be open when the reply arrives.
                this.fragment.database.execSQL("delete from tours where id=?", new Object[]{this.tourId});
                // File.delete returns false without throwing when a file is missing, so absent
                // files do not stop the remaining steps.
                new File(this.localPath).delete();
                new File(this.filePath).delete();
                new File(this.backupPath).delete();
                // tourCount is only read here; while it is above zero, no toast is shown and
                // HomeActivity is not reopened.
                if (this.fragment.tourCount == 0) {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.record_synced), Toast.LENGTH_LONG).show();
                    this.fragment.refresh_database.setBackgroundResource(R.drawable.ic_refresh);
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), HomeActivity.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
        }
    }
}
