/*
 * Opens a date picker when the attached view is clicked. The picker starts on today and the
 * fragment's yearOffset, monthOffset and dayOffset get the year, the zero-based month and the day.
 * The chosen date goes to a TeamDateSetListener built around this listener.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class TeamDateClickListener implements View.OnClickListener {
    final MyTeamFragment fragment;

    TeamDateClickListener(MyTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar c = Calendar.getInstance();
        fragment.yearOffset = c.get(Calendar.YEAR);
        fragment.monthOffset = c.get(Calendar.MONTH);
        fragment.dayOffset = c.get(Calendar.DAY_OF_MONTH);

        fragment.datePicker = new DatePickerDialog(fragment.getActivity(), new TeamDateSetListener(this), fragment.yearOffset, fragment.monthOffset, fragment.dayOffset);
        try {
            // The latest selectable date is the current moment, so no day after today can be
            // picked.
            fragment.datePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            fragment.datePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
