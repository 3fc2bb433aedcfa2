/*
 * Handles the apply-leave button on a LeaveActivity. It refreshes device status and stops on a GPS
 * retry or a disabled automatic time zone, then checks the from date, to date, message and
 * total-days views and saves each view's text to its own SharedPreferences file. It builds the
 * form map from the activity's date strings, day count and leave code. When a network is
 * connected, it shows a progress dialog and queues a LeaveJsonRequest tagged "applyleave". The
 * response listener, the error listener and a 10-second timeout task then share that dialog and
 * the activity's selectedLeave field.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.LocationInfoCollector;

final class ApplyLeaveClickListener implements View.OnClickListener
{
    private LeaveActivity activity;

    ApplyLeaveClickListener(final LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // mDeviceStatus is collected again on every click, so the checks below see the current GPS
        // and time-zone state.
        this.activity.mDeviceStatus = LocationInfoCollector.collectLocationInfo(this.activity);
        final boolean autoTimeZoneDisabled = this.activity.mDeviceStatus.isAutoTimeZoneDisabled();
        // The GPS check runs before the time-zone check, so when both fail only the GPS alert
        // appears.
        if (this.activity.mDeviceStatus.isGpsRetryNeeded()) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.gps_retry), this.activity.getResources().getString(R.string.alert));
            return;
        }
        if (autoTimeZoneDisabled) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.auto_time_zone), this.activity.getResources().getString(R.string.alert));
            return;
        }
        final String leaveMessage = this.activity.leaveMessageView.getText().toString();
        final String totalDays = this.activity.dateDifferenceView.getText().toString();
        final String fromDate = this.activity.dateFromView.getText().toString();
        final String toDate = this.activity.dateToView.getText().toString();
        // The from date is checked before the to date, so only the first empty one gets the view
        // error and toast.
        if (this.activity.dateFromView.getText().toString().equals("")) {
            this.activity.dateFromView.setError("Please select date");
            Toast.makeText(this.activity, "Please select date", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.activity.dateToView.getText().toString().equals("")) {
            this.activity.dateToView.setError("Please select date");
            Toast.makeText(this.activity, "Please select date", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty message gets only a view error and no toast, unlike the date checks.
        if (leaveMessage.isEmpty()) {
            this.activity.leaveMessageView.setError(this.activity.getResources().getString(R.string.leave_message));
            return;
        }
        if (totalDays.isEmpty()) {
            this.activity.dateDifferenceView.setError(this.activity.getResources().getString(R.string.leave_date_select));
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.leave_date_select), Toast.LENGTH_SHORT).show();
            return;
        }
        // The activity fields loginPrefs, leavePrefs, sessionPrefs and settingsPrefs are pointed
        // at these four files on each valid click, and each file holds a single key.
        this.activity.loginPrefs = this.activity.getSharedPreferences("PREFS_DATE_FROM", Context.MODE_PRIVATE);
        this.activity.leavePrefs = this.activity.getSharedPreferences("PREFS_DATE_TO", Context.MODE_PRIVATE);
        this.activity.sessionPrefs = this.activity.getSharedPreferences("PREFS_DIFFRENCE_DAYS", Context.MODE_PRIVATE);
        this.activity.settingsPrefs = this.activity.getSharedPreferences("PREFS_LEAVE_MESSAGE", Context.MODE_PRIVATE);
        final SharedPreferences.Editor fromEditor = this.activity.loginPrefs.edit();
        final SharedPreferences.Editor toEditor = this.activity.leavePrefs.edit();
        final SharedPreferences.Editor daysEditor = this.activity.sessionPrefs.edit();
        final SharedPreferences.Editor messageEditor = this.activity.settingsPrefs.edit();
        fromEditor.putString("KEY_DATE_FROM", this.activity.dateFromView.getText().toString());
        toEditor.putString("KEY_DATE_TO", this.activity.dateToView.getText().toString());
        daysEditor.putString("KEY_DIFFRENCE_DAYS", this.activity.dateDifferenceView.getText().toString());
        messageEditor.putString("KEY_LEAVE_MESSAGE", this.activity.leaveMessageView.getText().toString());
        // commit writes synchronously on this thread, one file after another, before the request
        // is built.
        fromEditor.commit();
        toEditor.commit();
        daysEditor.commit();
        messageEditor.commit();
        // pendingValue holds the day difference set by the date listeners, so adding 1 counts both
        // end days: a difference of "2" gives dayCount 3. With the half-day box checked the text
        // becomes, for example, "1 and 1/2"; the date listeners show that box only for a one-day
        // leave.
        final int dayCount = 1 + Integer.parseInt(this.activity.pendingValue);
        String noOfDays = "" + dayCount;
        if (this.activity.halfDayCheck.isChecked()) {
            noOfDays = dayCount + " and 1/2";
        }
        final Map<String, String> map = new HashMap<>();
        map.put("txtUsername", AppUtils.getSessionManager(this.activity).getUserDetails().getUsername());
        // txtFromDate and txtTodate take leaveType and leaveReason, which the date listeners set
        // as year-month-day strings without zero padding.
        map.put("txtFromDate", this.activity.leaveType);
        map.put("txtTodate", this.activity.leaveReason);
        try {
            // The reason is URL-encoded before being placed in the JSON body; if UTF-8 were
            // unsupported, txtReason would be missing from the map.
            map.put("txtReason", URLEncoder.encode(this.activity.leaveMessageView.getText().toString(), "UTF-8"));
        }
        catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        map.put("txtRoUserName", AppUtils.getSessionManager(this.activity).getUserDetails().getRoUsername());
        map.put("txtNoOfDay", noOfDays);
        // remarks is "CL" or "EL", as set by LeaveTypeCheckListener.
        map.put("txtLeaveType", this.activity.remarks);
        final LeaveActivity activity = this.activity;
        final String url = ApiUrls.APPLY_LEAVE;
        // Without an active, connected network the method ends here: nothing is sent and no
        // message is shown.
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager)activity.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            Log.e("calldata", "datafound");
            final ProgressDialog activityProgressDialog = new ProgressDialog(activity);
            activityProgressDialog.setMessage("Loading..");
            activityProgressDialog.setIndeterminate(true);
            activityProgressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.progress_dialog_circle));
            activityProgressDialog.show();
            // The response and error listeners both dismiss the same progress dialog.
            final LeaveJsonRequest leaveJsonRequest = new LeaveJsonRequest(activity, Request.Method.POST, url, new JSONObject(map), new ApplyLeaveResponseListener(activity, activityProgressDialog), new ApplyLeaveErrorListener(activity, activityProgressDialog));
            // The timeout, retry count and backoff factor come from static fields on MyApps.
            leaveJsonRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
            MyApps.getInstance().addRequest(leaveJsonRequest, "applyleave");
            // After 10 seconds ApplyLeaveTimeoutTask cancels the "applyleave" tag unless
            // selectedLeave has been set by a response. That tag must match the one used in
            // addRequest above.
            new Handler().postDelayed(new ApplyLeaveTimeoutTask(activity, activityProgressDialog), 10000L);
        }
    }
}
