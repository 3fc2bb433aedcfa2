/*
 * Applies a date picked in the tour dialog to TourShowFragment. The year, month and day go into
 * designation, userName and lastLogin, and calendar_date shows a dd MMM yyyy form. searchDate ends
 * as a padded yyyy-MM-dd string. The records, tours and offlineRows lists are emptied before
 * loadTours runs.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;

import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class TourShowDateSetListener implements DatePickerDialog.OnDateSetListener {
    private TourShowDateClickListener dateClickListener;

    TourShowDateSetListener(TourShowDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    // when dialog box is closed, below method will be called.
    @Override
    public final void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        dateClickListener.fragment.designation = String.valueOf(selectedYear);
        // DatePicker months are zero-based, so month index 2 is stored as "3".
        dateClickListener.fragment.userName = String.valueOf(selectedMonth + 1);
        dateClickListener.fragment.lastLogin = String.valueOf(selectedDay);
        // Unpadded text such as "5-3-" plus the year, which the dd-MM-yyyy parser still reads.
        String outputFormat = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
        // Temporary unpadded value that selectedDate replaces after parsing.
        dateClickListener.fragment.searchDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat dayname = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat serverSentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Both stay empty if parsing throws, so calendar_date is cleared and searchDate becomes
        // empty.
        String newDateStr = "";
        String selectedDate = "";

        try {
            Date date = inputFormatter.parse(outputFormat);
            newDateStr = outputFormatter.format(date);
            selectedDate = serverSentDateFormat.format(date);
            // On success the parsed Date is logged under the tag test; a failure is logged there
            // too before the trace is written out.
            Log.e("test", "dates" + date);
        } catch (Exception e) {
            Log.e("test", "dates1" + e);
            StringWriter stringWriter = new StringWriter();
            // The stack trace is rendered to text for MyApps.writeErrorLog, and execution
            // continues.
            e.printStackTrace(new PrintWriter(stringWriter));
            String errorAsString = stringWriter.toString();
            MyApps.writeErrorLog(errorAsString);
        }

        dateClickListener.fragment.calendar_date.setText(newDateStr);
        dateClickListener.fragment.department = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
        // The padded form replaces the earlier one; day 5 with month index 2 gives the year
        // followed by "-03-05". The three lists are then cleared, so no rows from the previous
        // date remain when loadTours runs.
        dateClickListener.fragment.searchDate = selectedDate;
        //  Reset records...
        dateClickListener.fragment.records.clear();
        //  Clear list...
        dateClickListener.fragment.tours.clear();
        //  offline list...
        dateClickListener.fragment.offlineRows.clear();
        //  Fetch tours...
        dateClickListener.fragment.loadTours();
    }
}
