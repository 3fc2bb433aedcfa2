/*
 * Handles the server's reply to a forgot-password request. Once the progress dialog closes, both
 * outcomes show the server's "message" in an alert. A "flag" of "Y" also clears the user field and
 * closes the screen three seconds later. Any other flag leaves the screen open with the entered
 * text for another try.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

final class ForgotPasswordResponseListener implements Response.Listener {

    private ForgotPasswordActivity activity;
    private ProgressDialog dialog;

    ForgotPasswordResponseListener(ForgotPasswordActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject myJson = (JSONObject) response;
        dialog.dismiss();

        ForgotPasswordActivity activity = this.activity;

        System.out.println("result.." + myJson);
        Log.e("results", "flages" + myJson);
        try {
            String flag = myJson.getString("flag");
            if (flag.equals("Y")) {
                activity._userTxt.setText("");
                activity.alertHelper.showAlert(activity, myJson.getString("message"), activity.getResources().getString(R.string.thank_you));

                // The Handler is created on the thread running this listener, normally the main
                // thread for Volley responses. The finish task therefore runs there after the
                // delay.
                new Handler().postDelayed(new ForgotPasswordFinishTask(activity), 3000);
            } else {
                // The same thank-you title is used for the failure alert; only the server's
                // message tells the two cases apart.
                activity.alertHelper.showAlert(activity, myJson.getString("message"), activity.getResources().getString(R.string.thank_you));

            }
        } catch (Exception e) {
            // Any exception, including a missing "flag" or "message", is logged, written to the
            // error log and reported to the user with a short notice.
            e.printStackTrace();
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            MyApps.writeErrorLog(sw.toString());
            Toast.makeText(activity, "Unable to process the request. Please try again.", Toast.LENGTH_LONG).show();
        }
    }
}
