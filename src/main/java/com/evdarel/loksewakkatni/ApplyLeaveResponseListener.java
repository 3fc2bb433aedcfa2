/*
 * Handles a successful apply-leave reply. It dismisses the progress dialog and stores the reply
 * text in selectedLeave, which ApplyLeaveTimeoutTask checks. When flag is "Y" it shows the
 * leave_confirm alert and, 2 seconds later, HomeRedirectTask opens the home screen.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

final class ApplyLeaveResponseListener implements Response.Listener
{
    /**
     * Package-visible so HomeRedirectTask can start the next activity from this listener's
     * activity.
     */
    final LeaveActivity activity;
    private ProgressDialog dialog;

    ApplyLeaveResponseListener(final LeaveActivity activity, final ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(final Object response) {
        final JSONObject jsonObject = (JSONObject)response;
        this.dialog.dismiss();
        this.activity.selectedLeave = jsonObject.toString();
        Log.e("result", "volley" + jsonObject);
        try {
            // A reply with any other flag shows nothing. A reply without "flag" throws
            // JSONException, which is logged and then passed as a stack trace to
            // MyApps.writeErrorLog.
            if (jsonObject.getString("flag").equals("Y")) {
                this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.leave_confirm), this.activity.getResources().getString(R.string.thank_you));
                new Handler().postDelayed(new HomeRedirectTask(this), 2000L);
            }
        }
        catch (JSONException ex) {
            Log.e("taged", "data" + ex);
            final StringWriter writer = new StringWriter();
            ex.printStackTrace(new PrintWriter(writer));
            MyApps.writeErrorLog(writer.toString());
        }
    }
}
