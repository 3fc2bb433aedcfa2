package com.evdarel.loksewakkatni;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class FromDateClickListener implements View.OnClickListener
{
    final LeaveActivity activity;

    FromDateClickListener(final LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH, so the picker
        // opens on today.
        this.activity.mFromYear = instance.get(1);
        this.activity.mFromMonth = instance.get(2);
        this.activity.mFromDay = instance.get(5);
        this.activity.mDateFrom = new DatePickerDialog(this.activity, new FromDateSetListener(this), this.activity.mFromYear, this.activity.mFromMonth, this.activity.mFromDay);
        final Calendar minDate = Calendar.getInstance();
        // Field 6 is DAY_OF_YEAR. Adding 1 makes tomorrow the earliest date that can be picked.
        minDate.add(6, 1);
        this.activity.mDateFrom.getDatePicker().setMinDate(minDate.getTimeInMillis());
        // If show() fails, the exception is only logged.
        try {
            this.activity.mDateFrom.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
