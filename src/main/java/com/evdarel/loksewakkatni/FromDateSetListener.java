/*
 * Handles the chosen start date. It stores year, month and day as strings in mFromDateText,
 * mToDateText and departmentSuffix, shows them as day-month-year and sets leaveType to
 * year-month-day. It then parses that date and the end date stored by ToDateSetListener. If the
 * start is not after the end, it writes the difference to pendingValue, shows the total and sets
 * the half-day box; otherwise it shows an invalid-date toast and clears the start and total views.
 */
package com.evdarel.loksewakkatni;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class FromDateSetListener implements DatePickerDialog.OnDateSetListener
{
    private FromDateClickListener clickListener;

    FromDateSetListener(final FromDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        this.clickListener.activity.mFromDateText = String.valueOf(year);
        // DatePicker months are 0-based, so 1 is added: a month of 2 is stored as "3". None of the
        // parts are zero-padded.
        this.clickListener.activity.mToDateText = String.valueOf(month + 1);
        this.clickListener.activity.departmentSuffix = String.valueOf(dayOfMonth);
        this.clickListener.activity.dateFromView.setText(this.clickListener.activity.departmentSuffix + "-" + this.clickListener.activity.mToDateText + "-" + this.clickListener.activity.mFromDateText);
        this.clickListener.activity.leaveType = this.clickListener.activity.mFromDateText + "-" + this.clickListener.activity.mToDateText + "-" + this.clickListener.activity.departmentSuffix;
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            final StringBuilder builder = new StringBuilder().append(this.clickListener.activity.mFromDateText).append("-").append(this.clickListener.activity.mToDateText).append("-");
            // The "yyyy-MM-dd" pattern also parses unpadded parts such as "3" and "5".
            final Date fromDate = simpleDateFormat.parse(builder.append(this.clickListener.activity.departmentSuffix).toString());
            // The end date is built from employeeTitle, leaveMessageText and employeeName as
            // ToDateSetListener sets them. If that string does not parse, the ParseException is
            // printed and pendingValue and the views keep their old state.
            final Date toDate = simpleDateFormat.parse(this.clickListener.activity.employeeTitle + "-" + this.clickListener.activity.leaveMessageText + "-" + this.clickListener.activity.employeeName);
            if (!fromDate.after(toDate)) {
                // The millisecond gap is divided by one day and truncated: a gap of 4 days gives
                // "4", which is shown as 5 days because both ends count.
                final long days = Math.abs(fromDate.getTime() - toDate.getTime()) / 86400000L;
                this.clickListener.activity.pendingValue = Long.toString(days);
                Log.e("HERE", "diffrence: " + this.clickListener.activity.pendingValue);
                this.clickListener.activity.dateDifferenceView.setText(this.clickListener.activity.getResources().getString(R.string.leave_total_day) + " : " + (Integer.parseInt(this.clickListener.activity.pendingValue) + 1) + " days");
                // The half-day box is offered only for a one-day leave.
                if (Integer.parseInt(this.clickListener.activity.pendingValue) + 1 == 1) {
                    this.clickListener.activity.halfDayCheck.setVisibility(View.VISIBLE);
                    return;
                }
                this.clickListener.activity.halfDayCheck.setVisibility(View.INVISIBLE);
                return;
            }
            // Only dateFromView and dateDifferenceView are cleared. mFromDateText, mToDateText,
            // departmentSuffix and leaveType keep the rejected date.
            Toast.makeText(this.clickListener.activity.getApplicationContext(), this.clickListener.activity.getResources().getString(R.string.invalid_date), Toast.LENGTH_LONG).show();
            this.clickListener.activity.dateFromView.setText("");
            this.clickListener.activity.dateDifferenceView.setText("");
        }
        catch (ParseException p) {
            p.printStackTrace();
        }
    }
}
