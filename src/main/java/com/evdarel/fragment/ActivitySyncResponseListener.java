/*
 * Handles the server reply to one activity record upload from HomeNewFragment. On flag "Y" it
 * deletes the matching row from the local activity table and its file. Once the fragment's
 * activityCount is zero, it also closes the progress dialog, resets the refresh icon, shows a
 * success toast and reopens HomeActivity. Any other flag shows the server's message and closes the
 * dialog. A JSON or other exception shows an error toast and closes the dialog.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.AppUtils;

import java.io.File;

import org.json.JSONObject;

final class ActivitySyncResponseListener implements Response.Listener {
    private HomeNewFragment fragment;
    private String recordId;
    private String filePath;
    private ProgressDialog dialog;

    ActivitySyncResponseListener(HomeNewFragment fragment, String recordId, String filePath, ProgressDialog dialog) {
        this.fragment = fragment;
        this.recordId = recordId;
        this.filePath = filePath;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        System.out.println("vault sych result...." + json.toString());
        try {
            // The flag comparison is case-sensitive, so "y" is handled like a failure.
            if (json.getString("flag").equals("Y")) {
                DatabaseHelper helper = new DatabaseHelper(this.fragment.getActivity());
                try {
                    // recordId binds to the id placeholder, and the helper is closed in finally
                    // even if the delete throws.
                    helper.getWritableDatabase().execSQL("delete from activity where  id=?", new Object[]{this.recordId});
                } finally {
                    helper.close();
                }
                File file = new File(this.filePath);
                if (file.exists()) {
                    file.delete();
                }
                // activityCount is only read here, not changed, and the dialog stays open while it
                // is above zero.
                if (this.fragment.activityCount == 0) {
                    this.dialog.dismiss();
                    this.fragment.refresh_database.setBackgroundResource(R.drawable.ic_refresh);
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.record_synced), Toast.LENGTH_LONG).show();
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), HomeActivity.class));
                }
            } else {
                // getString throws if "message" is absent, which lands in the catch below and
                // still dismisses the dialog.
                Toast.makeText(this.fragment.getActivity(), json.getString("message"), Toast.LENGTH_LONG).show();
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this.fragment.getActivity(), "Error on Uploading Ticket");
            this.dialog.dismiss();
        }
    }
}
