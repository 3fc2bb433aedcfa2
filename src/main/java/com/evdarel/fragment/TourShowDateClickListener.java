/*
 * Opens a date picker for TourShowFragment that starts on today and cannot go past today;
 * TourShowDateSetListener handles the choice.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class TourShowDateClickListener implements View.OnClickListener {

    /**
     * Package-visible so TourShowDateSetListener can reach the fragment.
     */
    final TourShowFragment fragment;

    TourShowDateClickListener(TourShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar mcurrentDate = Calendar.getInstance();

        // Today's year, zero-based month and day are kept in pageIndex, pageSize and pageCount and
        // used as the picker's starting date.
        fragment.pageIndex = mcurrentDate.get(Calendar.YEAR);
        fragment.pageSize = mcurrentDate.get(Calendar.MONTH);
        fragment.pageCount = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        fragment.datePicker = new DatePickerDialog(fragment.getActivity(), new TourShowDateSetListener(this), fragment.pageIndex, fragment.pageSize, fragment.pageCount);

        try {
            // The limit is read at click time; an exception here is only printed, and then no
            // dialog is shown.
            fragment.datePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            fragment.datePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
