/*
 * Handles the reply to a leave status update. It closes the dialog and stores the full reply in
 * responseText, which LeaveStatusCheckRunnable checks to tell that an answer arrived. On flag "Y"
 * it shows a toast and reopens HomeActivity on the leave screen. Any other flag does nothing more,
 * and a missing flag is written to the app error log.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.HomeActivity;
import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

final class LeaveStatusResponseListener implements Response.Listener {
    private LeaveFragment leaveFragment;
    private ProgressDialog dialog;
    private Context context;

    LeaveStatusResponseListener(LeaveFragment leaveFragment, ProgressDialog dialog, Context context) {
        this.leaveFragment = leaveFragment;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        this.dialog.dismiss();
        // Set before parsing, so even a reply without a flag stops the pending timeout alert.
        this.leaveFragment.responseText = result.toString();
        Log.e("result", "volley" + result);
        try {
            if (result.getString("flag").equals("Y")) {
                Toast.makeText(this.context, "Status Updated Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this.leaveFragment.getActivity(), HomeActivity.class);
                intent.putExtra("loadactivity", "leave");
                this.leaveFragment.startActivity(intent);
            }
        } catch (JSONException e) {
            Log.e("taged", "data" + e);
            StringWriter sw = new StringWriter();
            // The stack trace is captured as text so MyApps.writeErrorLog can store it.
            e.printStackTrace(new PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
        }
    }
}
