/*
 * Handles a failed attendance request from Volley by closing the loading dialog and showing the
 * network-error text in an alert through the calendar view's dialog helper.
 */
package com.evdarel.Attendence;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evdarel.loksewakkatni.R;

final class AttendanceErrorListener implements Response.ErrorListener {
    private CalendarCustomView calendarView;
    private ProgressDialog progressDialog;
    AttendanceErrorListener(CalendarCustomView calendarView, ProgressDialog pDialog) {
        this.calendarView = calendarView;
        this.progressDialog=pDialog;
    }

    public final void onErrorResponse(VolleyError error) {
        // The progress dialog is created non-cancelable, so it has to be dismissed here or it
        // stays on screen.
        progressDialog.dismiss();
        this.calendarView.alertDialogHelper.showCustomDialog(calendarView.context, calendarView.getResources().getString(R.string.network_error), calendarView.context.getResources().getString(R.string.alert));
    }
}
