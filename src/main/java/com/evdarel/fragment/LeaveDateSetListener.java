/*
 * Takes the day picked in a date dialog and hands it to the fragment reached through the
 * TeamDateButtonClickListener parent. It sets that fragment's selectedDate and date label, then
 * reloads its team data.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class LeaveDateSetListener implements DatePickerDialog.OnDateSetListener {
    private TeamDateButtonClickListener parent;

    LeaveDateSetListener(TeamDateButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are changed and the current time of day stays. The month
        // arrives zero-based, as DatePicker supplies it.
        calendar.set(year, month, day);

        // selectedDate and the label's tag hold the yyyy-MM-dd form, while the label shows
        // dd-MMM-yy with an English month abbreviation.
        parent.fragment.selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
        String dateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));

        parent.fragment.currentDate.setText(dateFormat);
        parent.fragment.currentDate.setTag(parent.fragment.selectedDate);
        parent.fragment.loadTeamData();
    }
}
