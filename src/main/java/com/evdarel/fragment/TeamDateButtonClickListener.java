package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker preset to today from MyTeamFragment's date button; LeaveDateSetListener
 * applies the picked date.
 */
final class TeamDateButtonClickListener implements View.OnClickListener {
    final MyTeamFragment fragment;

    TeamDateButtonClickListener(MyTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(fragment.getActivity(), new LeaveDateSetListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
