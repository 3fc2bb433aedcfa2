/*
 * Opens a date picker for the leave end date. It starts on today's date, tomorrow is the earliest
 * day that can be picked, and ToDateSetListener receives the result. The dialog goes into
 * mDateFrom, the same field FromDateClickListener uses, so that field holds whichever picker was
 * opened last.
 */
package com.evdarel.loksewakkatni;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class ToDateClickListener implements View.OnClickListener
{
    /**
     * Package-visible so ToDateSetListener can reach the activity.
     */
    final LeaveActivity activity;

    ToDateClickListener(final LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Calendar instance = Calendar.getInstance();
        // mToYear, mToMonth and mToDay receive YEAR, MONTH (0-based) and DAY_OF_MONTH, in that
        // order.
        this.activity.mToYear = instance.get(Calendar.YEAR);
        this.activity.mToMonth = instance.get(Calendar.MONTH);
        this.activity.mToDay = instance.get(Calendar.DAY_OF_MONTH);
        this.activity.mDateFrom = new DatePickerDialog(this.activity, new ToDateSetListener(this), this.activity.mToYear, this.activity.mToMonth, this.activity.mToDay);
        final Calendar minDate = Calendar.getInstance();
        // Adding 1 makes tomorrow the earliest date that can be picked.
        minDate.add(Calendar.DAY_OF_YEAR, 1);
        this.activity.mDateFrom.getDatePicker().setMinDate(minDate.getTimeInMillis());
        // Any exception from show is printed, and no picker appears.
        try {
            this.activity.mDateFrom.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
