/*
 * Applies a picked date to the fragment reached through a TeamMemberDateButtonClickListener. The
 * date is stored as yyyy-MM-dd in isoDate and shown as dd-MMM-yy in currentDate, whose tag holds
 * the ISO string. loadTeamMembers is then called.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class ToDoFilterDateSetListener implements DatePickerDialog.OnDateSetListener {
    private TeamMemberDateButtonClickListener owner;

    ToDoFilterDateSetListener(TeamMemberDateButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day replace the current values, and the formats below ignore the
        // time of day; the month stays zero-based, as Calendar expects, so no 1 is added.
        calendar.set(year, monthOfYear, dayOfMonth);
        owner.fragment.isoDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
        // Day 5 with month index 2 shows "05-Mar-" and the last two digits of the year.
        String displayDate = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
        owner.fragment.currentDate.setText(displayDate);
        // The tag keeps the ISO form next to the shorter text shown.
        owner.fragment.currentDate.setTag(owner.fragment.isoDate);
        // Refresh list...
        owner.fragment.loadTeamMembers();
    }
}
