package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class ToDoDateClickListener implements View.OnClickListener {

    final ToDoFragment fragment;

    ToDoDateClickListener(ToDoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Calendar mcurrentDate = Calendar.getInstance();

        // Today's year, zero-based month and day are kept in rowCount, pageIndex and lastPosition
        // and passed as the picker's starting date.
        fragment.rowCount = mcurrentDate.get(Calendar.YEAR);
        fragment.pageIndex = mcurrentDate.get(Calendar.MONTH);
        fragment.lastPosition = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        fragment.datePicker = new DatePickerDialog(fragment.getActivity(), new ToDoDateSetListener(this), fragment.rowCount, fragment.pageIndex, fragment.lastPosition);

        try {
            fragment.datePicker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
