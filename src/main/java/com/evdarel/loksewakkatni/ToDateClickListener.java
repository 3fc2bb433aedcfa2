package com.evdarel.loksewakkatni;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class ToDateClickListener implements View.OnClickListener
{
    final LeaveActivity activity;

    ToDateClickListener(final LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Calendar instance = Calendar.getInstance();
        // departmentName, toYear and toMonth receive YEAR, MONTH (0-based) and DAY_OF_MONTH, in
        // that order.
        this.activity.departmentName = instance.get(1);
        this.activity.toYear = instance.get(2);
        this.activity.toMonth = instance.get(5);
        this.activity.datePickerDialog = new DatePickerDialog(this.activity, new ToDateSetListener(this), this.activity.departmentName, this.activity.toYear, this.activity.toMonth);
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
