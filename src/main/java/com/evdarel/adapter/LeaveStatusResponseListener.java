/*
 * Handles the server's reply to a leave-status post: it closes the progress dialog, logs the reply
 * and shows a success toast when the flag is Y.
 */
package com.evdarel.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

class LeaveStatusResponseListener implements Response.Listener {

    private LeaveAdapter adapter;
    private ProgressDialog dialog;
    private Context context;

    LeaveStatusResponseListener(LeaveAdapter adapter, ProgressDialog dialog, Context context) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Dismissed before parsing, so the dialog closes even when the reply cannot be read.
        dialog.dismiss();
        Log.e("result", "volley" + jsonObject);
        try {

            String flag = jsonObject.getString("flag");
            // Any other flag value, such as N, ends silently with no toast.
            if (flag.equals("Y")) {
                Toast.makeText(context, "Status Updated Successfully", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A reply without "flag" lands here; the stack trace goes to the log and to
            // MyApps.writeErrorLog.
            Log.e("taged", "data" + e);
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));
            MyApps.writeErrorLog(stringWriter.toString());
        }
    }

}
