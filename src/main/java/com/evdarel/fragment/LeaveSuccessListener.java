/*
 * Handles a successful leave-list reply and closes the progress dialog first, so the dialog closes
 * even when parsing fails. When flag is Y, every object in records is appended to the fragment's
 * leaveItems and leaveAdapter is refreshed. A JSONException is logged and its stack trace is
 * passed to MyApps.writeErrorLog.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LeaveSuccessListener implements Response.Listener {
    private MyLeaveFragment fragment;
    private ProgressDialog dialog;

    LeaveSuccessListener(MyLeaveFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object jsonObject) {
        JSONObject response = (JSONObject) jsonObject;
        dialog.dismiss();
        JSONArray jsonArray;
        try {
            Log.e("result", "volley" + response);
            // Any flag other than Y leaves the list as it is. A missing flag or records key throws
            // and skips the refresh.
            if (response.getString("flag").equals("Y")) {
                jsonArray = response.getJSONArray("records");
                int data = 0;
                while (data < jsonArray.length()) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(data);
                    // Rows are appended and not replaced. For example, 2 existing rows plus a
                    // records array of 3 gives 5 rows.
                    fragment.leaveItems.add(jsonObject2);
                    data++;
                }
                fragment.leaveAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            Log.e("taged", "data" + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String logs = writer.toString();
            MyApps.writeErrorLog(logs);
        }
    }
}
