/*
 * Opens a date picker set to today for the team attendance screen, with later dates blocked. The
 * chosen date goes to MyTeamDateSetListener, which reaches the fragment through this listener's
 * fragment field.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class MyTeamDateClickListener implements View.OnClickListener {
    /**
     * Package-visible so that MyTeamDateSetListener can reach the fragment.
     */
    final AttendanceFragmentMyTeam fragment;

    MyTeamDateClickListener(AttendanceFragmentMyTeam AttendanceFragmentMyTeam){
        fragment=AttendanceFragmentMyTeam;
    }

    @Override
    public void onClick(View view) {
        Calendar newCalendar = Calendar.getInstance();
        fragment. year = newCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0, which is the form DatePickerDialog
        // expects.
        fragment. month = newCalendar.get(Calendar.MONTH);
        fragment.day= newCalendar.get(Calendar.DAY_OF_MONTH);
        fragment. datePicker = new DatePickerDialog(fragment.getActivity(),new MyTeamDateSetListener(this), fragment. year,
                fragment.month, fragment.day);
        // Any failure while limiting or showing the picker is only printed.
        try {
            // The maximum is the current moment, so today is the latest day that can be picked.
            fragment. datePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());


            fragment.datePicker.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
