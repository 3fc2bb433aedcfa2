/*
 * Opens a date picker when the attached view is clicked. The picker starts on today and the
 * fragment's count, position and index fields get the year, the zero-based month and the day. The
 * chosen date goes to an AttendanceDateSetListener built around this listener.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class AttendanceDateClickListener implements View.OnClickListener {
    final AttendanceFragment fragment;

    AttendanceDateClickListener(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar c = Calendar.getInstance();
        fragment.count = c.get(Calendar.YEAR);
        fragment.position = c.get(Calendar.MONTH);
        fragment.index = c.get(Calendar.DAY_OF_MONTH);

        fragment.datePicker = new DatePickerDialog(fragment.getActivity(), new AttendanceDateSetListener(this), fragment.count, fragment.position, fragment.index);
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
