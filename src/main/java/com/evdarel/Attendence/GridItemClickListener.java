/*
 * Click handler for the calendar grid's date cells. onItemClick has an empty body, so clicking a
 * cell has no effect.
 */
package com.evdarel.Attendence;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private CalendarCustomView calendarView;

    GridItemClickListener(CalendarCustomView calendarView) {
        this.calendarView = calendarView;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
    }
}
