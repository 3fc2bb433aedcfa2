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
        this.activity.fromYear = instance.get(1);
        this.activity.fromMonth = instance.get(2);
        this.activity.fromDay = instance.get(5);
        this.activity.datePickerDialog = new DatePickerDialog(this.activity, new FromDateSetListener(this), this.activity.fromYear, this.activity.fromMonth, this.activity.fromDay);
        final Calendar minDate = Calendar.getInstance();
        // Field 6 is DAY_OF_YEAR. Adding 1 makes tomorrow the earliest date that can be picked.
        minDate.add(6, 1);
        this.activity.datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        // If show() fails, the exception is only logged.
        try {
            this.activity.datePickerDialog.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
