/*
 * Runs ten seconds after an attendance request is queued. If no response has been stored in
 * responseData by then, it closes the progress dialog, cancels requests tagged "attendance" and
 * shows a fixed alert message.
 */
package com.evdarel.Attendence;

import android.app.ProgressDialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class NetworkTimeoutRunnable implements Runnable {
    private CalendarCustomView calendarView;
    private ProgressDialog progressDialog;
    NetworkTimeoutRunnable(CalendarCustomView calendarView, ProgressDialog pDialog) {
        this.calendarView = calendarView;
        this.progressDialog=pDialog;
    }

    public final void run() {
        if (this.calendarView.responseData=="") {
            progressDialog.dismiss();
            // Cancelling by tag stops the pending request from delivering a late response after
            // the alert.
            MyApps.getInstance().cancelAll("attendance");
            this.calendarView.alertDialogHelper.showCustomDialog(calendarView.context, "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", calendarView.getResources().getString(R.string.alert));
        }
    }
}
