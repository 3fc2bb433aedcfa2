package com.evdarel.Attendence;

import android.app.ProgressDialog;

import com.a.a.af;
import com.a.a.z;
import com.evdarel.loksewakkatni.R;

final class AttendanceErrorListener implements z {
    private CalendarCustomView calendarView;
    private ProgressDialog progressDialog;
    AttendanceErrorListener(CalendarCustomView calendarView, ProgressDialog pDialog) {
        this.calendarView = calendarView;
        this.progressDialog=pDialog;
    }

    /**
     * On any request error, closes the dialog and shows a network-error alert. responseData stays
     * empty, so the timeout task still alerts later.
     */
    public final void a(af error) {
        progressDialog.dismiss();
        this.calendarView.alertDialogHelper.showCustomDialog(calendarView.context, calendarView.getResources().getString(R.string.network_error), calendarView.context.getResources().getString(R.string.alert));
    }
}
