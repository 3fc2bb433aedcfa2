/*
 * Handles the chosen end date. It stores year, month plus 1 and day as strings in employeeTitle,
 * leaveMessageText and employeeName, then parses them together with the start date from
 * FromDateSetListener. If the start is after the end, it shows an invalid-date toast and clears
 * the end and total views. Otherwise it shows the end date as day-month-year, sets leaveReason to
 * year-month-day, and updates pendingValue, the total-days text and the half-day box.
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

final class ToDateSetListener implements DatePickerDialog.OnDateSetListener
{
    private ToDateClickListener clickListener;

    ToDateSetListener(final ToDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        // These are stored before the comparison, so they keep even a rejected end date.
        // FromDateSetListener compares against them when a start date is picked later.
        this.clickListener.activity.employeeTitle = String.valueOf(year);
        this.clickListener.activity.leaveMessageText = String.valueOf(month + 1);
        this.clickListener.activity.employeeName = String.valueOf(dayOfMonth);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The start date is rebuilt from FromDateSetListener's fields. If the text does not
            // parse, the ParseException is printed and no view changes.
            final StringBuilder builder = new StringBuilder().append(this.clickListener.activity.mFromDateText).append("-").append(this.clickListener.activity.mToDateText).append("-");
            final Date fromDate = simpleDateFormat.parse(builder.append(this.clickListener.activity.departmentSuffix).toString());
            final Date toDate = simpleDateFormat.parse(this.clickListener.activity.employeeTitle + "-" + this.clickListener.activity.leaveMessageText + "-" + this.clickListener.activity.employeeName);
            if (fromDate.after(toDate)) {
                Toast.makeText(this.clickListener.activity.getApplicationContext(), this.clickListener.activity.getResources().getString(R.string.invalid_date), Toast.LENGTH_LONG).show();
                this.clickListener.activity.dateToView.setText("");
                this.clickListener.activity.dateDifferenceView.setText("");
            }
            else {
                this.clickListener.activity.dateToView.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                this.clickListener.activity.leaveReason = this.clickListener.activity.employeeTitle + "-" + this.clickListener.activity.leaveMessageText + "-" + this.clickListener.activity.employeeName;
                // Counted the same way as for the start date: a start on the 1st and an end on the
                // 3rd of the same month give "2", shown as 3 days. Math.abs changes nothing here
                // because the end is never before the start in this branch.
                final long days = Math.abs(fromDate.getTime() - toDate.getTime()) / 86400000L;
                this.clickListener.activity.pendingValue = Long.toString(days);
                Log.e("HERE", "diffrence: " + this.clickListener.activity.pendingValue);
                this.clickListener.activity.dateDifferenceView.setText(this.clickListener.activity.getResources().getString(R.string.leave_total_day) + " : " + (Integer.parseInt(this.clickListener.activity.pendingValue) + 1) + " days");
                // As with the from-date, the half-day box is offered only for a one-day leave.
                if (Integer.parseInt(this.clickListener.activity.pendingValue) + 1 != 1) {
                    this.clickListener.activity.halfDayCheck.setVisibility(View.INVISIBLE);
                    return;
                }
                this.clickListener.activity.halfDayCheck.setVisibility(View.VISIBLE);
            }
        }
        catch (ParseException p) {
            p.printStackTrace();
        }
    }
}
