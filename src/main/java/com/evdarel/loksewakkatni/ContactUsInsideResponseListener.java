/*
 * Handles the server's reply to the inside contact form. It closes the progress dialog and keeps
 * the raw reply on the activity. A "flag" of "Y" shows a thank-you alert and opens the home screen
 * three seconds later; any other flag shows the server's "message" as a short toast.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

final class ContactUsInsideResponseListener implements Response.Listener {

    private ContactUsInsideActivity activity;
    private ProgressDialog dialog;

    ContactUsInsideResponseListener(ContactUsInsideActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        dialog.dismiss();

        // The reply is stored before parsing, so NetworkCheckRunnable sees that a reply arrived
        // even if parsing then fails.
        this.activity.remarks = jsonObject.toString();
        ContactUsInsideActivity activity = this.activity;

        Log.e("result", "volley" + jsonObject);
        try {


            String flag = jsonObject.getString("flag");
            if (flag.equals("Y")) {
                activity.dialogHelper.showAlert(activity, activity.getResources().getString(R.string.contactus), activity.getResources().getString(R.string.thank_you));
                new Handler().postDelayed(new HomeStartRunnable(activity), 3000);
            } else {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Log.e("taged", "data" + e);

            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
        }
    }
}
