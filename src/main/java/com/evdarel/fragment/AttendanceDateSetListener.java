/*
 * Takes the date chosen in a DatePickerDialog and pushes it into the fragment held by an
 * AttendanceDateClickListener. The year, month and day are stored as separate strings, and
 * calendar_date gets a readable form of the date. requestDate gets a zero-padded yyyy-MM-dd
 * string. fetchAttendance is called last, so it sees all of these values.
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

final class AttendanceDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Gives access to the fragment whose fields this listener fills.
     */
    private AttendanceDateClickListener dateClickListener;

    AttendanceDateSetListener(AttendanceDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    // when dialog box is closed, below method will be called.
    @Override
    public final void onDateSet(DatePicker view, int selectedYear,
                          int selectedMonth, int selectedDay) {
        dateClickListener.fragment.dcrDate = String.valueOf(selectedYear);
        // DatePicker months are zero-based, so 1 is added; picking March gives selectedMonth 2 and
        // the stored string "3".
        dateClickListener.fragment.dcrStatus = String.valueOf(selectedMonth + 1);
        dateClickListener.fragment.dcrType = String.valueOf(selectedDay);
        // Unpadded d-M-yyyy text; day 5 with month index 2 gives "5-3-" followed by the year, and
        // the dd-MM-yyyy parser below still reads the single digits.
        String outputFormat = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
        // Provisional unpadded value that is replaced by selectedDate after parsing.
        dateClickListener.fragment.requestDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;

        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat serverSentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Both strings stay empty if parsing throws, so calendar_date is cleared and requestDate
        // becomes empty instead of keeping an older value.
        String newDateStr = "";
        String selectedDate = "";

        try {
            Date date = inputFormatter.parse(outputFormat);
            newDateStr = outputFormatter.format(date);
            selectedDate = serverSentDateFormat.format(date);
        } catch (Exception e) {
            // The stack trace is rendered to text for MyApps.writeErrorLog, and the method carries
            // on with the empty strings.
            StringWriter stringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(stringWriter));
            String errorAsString = stringWriter.toString();
            MyApps.writeErrorLog(errorAsString);
        }

        dateClickListener.fragment.calendar_date.setText(newDateStr);
        dateClickListener.fragment.dcrRemarks = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
        dateClickListener.fragment.requestDate = selectedDate;
        // Runs after every field above is set, so it reads the new requestDate; it gets an empty
        // requestDate if parsing failed.
        dateClickListener.fragment.fetchAttendance();
    }
}
