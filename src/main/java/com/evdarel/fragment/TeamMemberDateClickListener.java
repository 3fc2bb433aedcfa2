/*
 * Opens a date picker for TeamMemberFragment that starts on today and cannot go past today.
 * TeamMemberDateSetListener handles the chosen date and reaches the fragment back through this
 * listener.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class TeamMemberDateClickListener implements View.OnClickListener {

    /**
     * Package-visible so TeamMemberDateSetListener can reach the fragment.
     */
    final TeamMemberFragment fragment;

    TeamMemberDateClickListener(TeamMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar mcurrentDate = Calendar.getInstance();

        // Today's year, zero-based month and day are written into rowCount, pageIndex and
        // lastPosition and then passed as the picker's starting date.
        fragment.rowCount = mcurrentDate.get(Calendar.YEAR);
        fragment.pageIndex = mcurrentDate.get(Calendar.MONTH);
        fragment.lastPosition = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        fragment.datePicker = new DatePickerDialog(fragment.getActivity(), new TeamMemberDateSetListener(this), fragment.rowCount, fragment.pageIndex, fragment.lastPosition);

        try {
            // The limit is taken at click time; an exception from setting it or from show is only
            // printed, and then no dialog appears.
            fragment.datePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            fragment.datePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
