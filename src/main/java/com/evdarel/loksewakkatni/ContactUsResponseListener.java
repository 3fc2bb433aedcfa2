/*
 * Handles the server's reply to the contact form. After the progress dialog closes, a "flag" of
 * "Y" shows a thank-you alert and ContactUsFinishTask closes the screen three seconds later. Any
 * other flag shows the server's "message" as a short toast.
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

final class ContactUsResponseListener implements Response.Listener {

    private ContactUsActivity activity;
    private ProgressDialog dialog;

    ContactUsResponseListener(ContactUsActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        dialog.dismiss();

        ContactUsActivity activity = this.activity;

        Log.e("result", "volley" + jsonObject);
        try {


            String flag = jsonObject.getString("flag");
            if (flag.equals("Y")) {
                activity.dialogHelper.showAlert(activity, activity.getResources().getString(R.string.contactus), activity.getResources().getString(R.string.thank_you));
                // The Handler belongs to the thread running this listener, which for Volley
                // responses is normally the main thread, so finish runs there.
                new Handler().postDelayed(new ContactUsFinishTask(activity), 3000);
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
