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

// when dialog box is closed, below method will be called.
final class ToDoDateSetListener implements DatePickerDialog.OnDateSetListener {
    private ToDoDateClickListener dateClickListener;

    ToDoDateSetListener(ToDoDateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        dateClickListener.fragment.isoDate = String.valueOf(selectedYear);
        // DatePicker months are zero-based, so month index 2 is stored as "3".
        dateClickListener.fragment.displayDate = String.valueOf(selectedMonth + 1);
        dateClickListener.fragment.dateText = String.valueOf(selectedDay);
        // Unpadded text such as "5-3-" plus the year; the dd-MM-yyyy parser still reads single
        // digits.
        String outputFormat = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
        // Temporary unpadded value that selectedDate replaces after parsing.
        dateClickListener.fragment.searchDate = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
        SimpleDateFormat inputFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat dayname = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat serverSentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String newDateStr = "";
        // Both stay empty if parsing throws, so calendar_date is cleared and searchDate becomes
        // empty.
        String selectedDate = "";

        try {
            Date date = inputFormatter.parse(outputFormat);
            newDateStr = outputFormatter.format(date);
            selectedDate = serverSentDateFormat.format(date);
            // On success the parsed Date is logged under the tag test; on failure the catch logs
            // the exception the same way and then writes the full trace.
            Log.e("test", "dates" + date);
        } catch (Exception e) {
            Log.e("test", "dates1" + e);
            StringWriter stringWriter = new StringWriter();
            // The stack trace is turned into text for MyApps.writeErrorLog, and execution
            // continues with the empty strings.
            e.printStackTrace(new PrintWriter(stringWriter));
            String errorAsString = stringWriter.toString();
            MyApps.writeErrorLog(errorAsString);
        }

        dateClickListener.fragment.calendar_date.setText(newDateStr);
        dateClickListener.fragment.userName = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
        // The padded form replaces the earlier one; day 5 with month index 2 gives the year
        // followed by "-03-05".
        dateClickListener.fragment.searchDate = selectedDate;
        // Runs after all fields are set, so the task load uses the new searchDate.
        dateClickListener.fragment.loadTasks();
    }
}
