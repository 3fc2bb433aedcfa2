/*
 * Moves the shown month back by one, with no lower limit. It then rebuilds the grid through
 * refreshCalendar, which also requests that month's attendance.
 */
package com.evdarel.Attendence;

import android.view.View;

import java.util.Calendar;

final class PreviousMonthListener implements View.OnClickListener {
    private CalendarCustomView calendarView;

    PreviousMonthListener(CalendarCustomView calendarView) {
        this.calendarView = calendarView;
    }

    public final void onClick(View view) {
            calendarView.calendar.add(Calendar.MONTH, -1);
            CalendarCustomView.refreshCalendar(calendarView, calendarView.calendar.getTime());

    }
}
