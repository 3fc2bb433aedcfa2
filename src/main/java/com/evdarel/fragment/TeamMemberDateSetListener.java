/*
 * Applies a date picked in the team member dialog to TeamMemberFragment. The year, month and day
 * go into separate string fields, and calendar_date shows the date with a time part. searchDate
 * gets a padded yyyy-MM-dd string. loadTeamMembers is called last, so it sees the new values.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class TeamMemberDateSetListener implements DatePickerDialog.OnDateSetListener {
    private TeamMemberDateClickListener dateClickListener;

    TeamMemberDateSetListener(TeamMemberDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    // when dialog box is closed, below method will be called.
    @Override
    public final void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        dateClickListener.fragment.userName = String.valueOf(selectedYear);
        // DatePicker months are zero-based; month index 2 is stored as "3".
        dateClickListener.fragment.userEmail = String.valueOf(selectedMonth + 1);
        dateClickListener.fragment.userRole = String.valueOf(selectedDay);
        // Unpadded text such as "5-3-" plus the year, which the dd-MM-yyyy parser still accepts.
        String outputFormat = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
        // Temporary unpadded value, later replaced by the padded selectedDate.
        dateClickListener.fragment.searchDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;

        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // The parsed Date has no time, so the time part is always midnight; day 5 with month index
        // 2 shows "05 Mar", the year and "12:00 AM".
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat serverSentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Both stay empty if parsing throws, which clears calendar_date and leaves searchDate
        // empty.
        String newDateStr = "";
        String selectedDate = "";

        try {
            Date date = inputFormatter.parse(outputFormat);
            newDateStr = outputFormatter.format(date);
            selectedDate = serverSentDateFormat.format(date);

        } catch (Exception e) {
            StringWriter stringWriter = new StringWriter();
            // The full stack trace goes to MyApps.writeErrorLog as text, and the method goes on.
            e.printStackTrace(new PrintWriter(stringWriter));
            String errorAsString = stringWriter.toString();
            MyApps.writeErrorLog(errorAsString);
        }

        dateClickListener.fragment.calendar_date.setText(newDateStr);
        dateClickListener.fragment.dateText = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
        // The padded form replaces the earlier one, so "-3-5" after the year becomes "-03-05"; it
        // is empty if parsing failed.
        dateClickListener.fragment.searchDate = selectedDate;
        // Called after every field is set, so the load uses the new searchDate.
        dateClickListener.fragment.loadTeamMembers();
    }
}
