/*
 * Applies a date chosen in the team attendance picker. It stores year, month and day as strings on
 * the fragment and reformats the date as "dd MMM yyyy" for the on-screen label and "yyyy-MM-dd"
 * for the fragment's date field. It then calls fetchAttendance so the list reloads for that day.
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

final class MyTeamDateSetListener  implements DatePickerDialog.OnDateSetListener {
    private  MyTeamDateClickListener myTeamDateClickListener ;

    MyTeamDateSetListener( MyTeamDateClickListener localClass){
        myTeamDateClickListener =localClass;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence the +1 on every stored or formatted month.
        myTeamDateClickListener.fragment.selectedUser= String.valueOf(year);
        myTeamDateClickListener.fragment. pickedDate= String.valueOf(monthOfYear + 1);
        myTeamDateClickListener.fragment. lastLabel = String.valueOf(dayOfMonth);
        String dateString =dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
        // This unpadded value is replaced at the end by dateLog, so after a parse failure date
        // ends up empty.
        myTeamDateClickListener.fragment.date =year+ "-" + (monthOfYear + 1) + "-" + dayOfMonth;

        String formattedDate = "";
        String dateLog = "";
        // Parsing ignores the pattern's digit widths, so the unpadded "d-M-yyyy" text built above
        // still parses.
        SimpleDateFormat isoFormat = new SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH);
        SimpleDateFormat isoFormat1 = new SimpleDateFormat("dd MMM yyyy",
                Locale.ENGLISH);

        SimpleDateFormat isoFormat3 = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH);


        try {
            Date date = isoFormat.parse(dateString);
            // For day 5 and monthOfYear 2, the label reads "05 Mar" followed by the year, and
            // dateLog becomes the year followed by "-03-05".
            formattedDate = isoFormat1.format(date);
            dateLog = isoFormat3.format(date);
            Log.e("test","dates"+date);

        } catch (Exception e) {
            // A parse failure is logged and its stack trace written through MyApps.writeErrorLog,
            // leaving both formatted strings empty.
            Log.e("test","dates1"+e);
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            String error_str = errors.toString();
            MyApps.writeErrorLog(error_str);
        }


        // After a failed parse the label and date are empty, yet fetchAttendance still runs.
        myTeamDateClickListener.fragment. calendar_date.setText(formattedDate);
        // lastDate keeps the unpadded year-month-day form.
        myTeamDateClickListener.fragment. lastDate= year
                + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        myTeamDateClickListener.fragment.date = dateLog;
        myTeamDateClickListener.fragment.fetchAttendance();

    }


}
