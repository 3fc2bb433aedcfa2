package com.evdarel.Attendence;

import android.util.Log;
import android.view.View;

import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class NextMonthListener implements View.OnClickListener {
    private CalendarCustomView calendarView;

    NextMonthListener(CalendarCustomView calendarView) {
        this.calendarView = calendarView;
    }

    /**
     * Both dates are cut to month precision by formatting and reparsing as MM-yyyy. Moving
     * forward is refused only when the shown calendar month is the current month.
     */
    public final void onClick(View view) {
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("MM-yyyy");
        String reportDate = df.format(date);
        Date d = null;
        try {
             d = df.parse(reportDate);
        } catch (ParseException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));

            MyApps.writeErrorLog(errors.toString());

            Log.e("test","parsding"+e);
        }

        DateFormat cal = new SimpleDateFormat("MM-yyyy");
        String calendarDate = cal.format(this.calendarView.calendar.getTime());
        Date calendar = null;
        try {
            calendar = cal.parse(calendarDate);
        } catch (ParseException e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));

            MyApps.writeErrorLog(errors.toString());

            Log.e("test","parsding"+e);
        }

        Log.e("Tag","debug"+d+"*"+calendar);
        // Equal only when month and year match today's. In that case the month stays as it
        // is.
        if (d.toString().equals(calendar.toString())) {
            calendarView.isLoaded=false;
        } else {
            // Month first, then refresh, because refreshCalendar reads this calendar.
            this.calendarView.calendar.add(Calendar.MONTH, 1);
            this.calendarView.previousButton.setVisibility(View.VISIBLE);
            CalendarCustomView.refreshCalendar(this.calendarView, this.calendarView.calendar.getTime());
        }
    }
}
