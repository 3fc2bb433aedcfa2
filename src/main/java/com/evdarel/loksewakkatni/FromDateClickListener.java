/*
 * Opens a date picker for the leave start date. It starts on today's date, and tomorrow is the
 * earliest day that can be picked. FromDateSetListener receives the chosen date and reaches the
 * activity through this listener's activity field.
 */
package com.evdarel.loksewakkatni;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class FromDateClickListener implements View.OnClickListener
{
    /**
     * Package-visible so FromDateSetListener can reach the activity.
     */
    final LeaveActivity activity;

    FromDateClickListener(final LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Calendar instance = Calendar.getInstance();
        // MONTH is 0-based. The picker opens on today.
        this.activity.mFromYear = instance.get(Calendar.YEAR);
        this.activity.mFromMonth = instance.get(Calendar.MONTH);
        this.activity.mFromDay = instance.get(Calendar.DAY_OF_MONTH);
        // The dialog is stored in mDateFrom, and ToDateClickListener also writes that field.
        this.activity.mDateFrom = new DatePickerDialog(this.activity, new FromDateSetListener(this), this.activity.mFromYear, this.activity.mFromMonth, this.activity.mFromDay);
        final Calendar minDate = Calendar.getInstance();
        // Adding 1 makes tomorrow the earliest date that can be picked.
        minDate.add(Calendar.DAY_OF_YEAR, 1);
        this.activity.mDateFrom.getDatePicker().setMinDate(minDate.getTimeInMillis());
        try {
            this.activity.mDateFrom.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
