package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker preset to today from TeamMemberFragment's date button;
 * ToDoFilterDateSetListener applies the picked date.
 */
final class TeamMemberDateButtonClickListener implements View.OnClickListener {
    final TeamMemberFragment fragment;

    TeamMemberDateButtonClickListener(TeamMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(fragment.getActivity(), new ToDoFilterDateSetListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
