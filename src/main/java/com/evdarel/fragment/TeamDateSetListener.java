/*
 * Takes the day picked in the team date dialog and applies it to the fragment held by the
 * TeamDateClickListener, then reloads the team data. The parts are joined as unpadded
 * day-month-year text, parsed with dd-MM-yyyy and reformatted for the label and for selectedDate.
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

final class TeamDateSetListener implements DatePickerDialog.OnDateSetListener {
    private TeamDateClickListener clickListener;

    TeamDateSetListener(TeamDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The year, the one-based month and the day are also stored as strings in the fragment
        // fields userType, manager and designation.
        clickListener.fragment.userType = String.valueOf(year);
        clickListener.fragment.manager = String.valueOf(month + 1);
        clickListener.fragment.designation = String.valueOf(day);
        // DatePicker gives a zero-based month, so 1 is added. Day 5 with month index 2 gives 5-3-
        // followed by the year, with no zero padding.
        String file = day + "-" + (month + 1) + "-" + year;
        // This unpadded value is replaced further down by the padded parsed form.
        clickListener.fragment.selectedDate = year + "-" + (month + 1) + "-" + day;

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // If parsing fails, both stay "", so the label is blanked and selectedDate becomes "".
        String file1 = "";
        String file3 = "";

        try {
            Date date = dateFormat1.parse(file);
            // The parser accepts unpadded fields. file1 gets the dd MMM yyyy label with an English
            // month, and file3 gets the padded yyyy-MM-dd value.
            file1 = dateFormat.format(date);
            file3 = dateFormat2.format(date);
            Log.e("test", "dates" + date);
        } catch (Exception e) {
            Log.e("test", "dates1" + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String logs = writer.toString();
            MyApps.writeErrorLog(logs);
        }

        clickListener.fragment.calendar_date.setText(file1);
        // selectedName keeps the unpadded year-month-day text.
        clickListener.fragment.selectedName = year + "-" + (month + 1) + "-" + day;
        clickListener.fragment.selectedDate = file3;
        clickListener.fragment.loadTeamData();
    }
}
