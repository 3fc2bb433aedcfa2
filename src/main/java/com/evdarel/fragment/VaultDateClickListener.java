/*
 * Opens a date picker set to today for the vault screen, with later dates blocked. The fragment's
 * ticketCount, pendingCount and selectedPosition fields receive the year, zero-based month and day
 * used to start it. VaultDateSetListener receives the choice.
 */
package com.evdarel.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

final class VaultDateClickListener implements View.OnClickListener {
    /**
     * Package-visible so that VaultDateSetListener can reach the fragment.
     */
    final VaultFragment fragment;

    VaultDateClickListener(VaultFragment vaultFragment){
        fragment=vaultFragment;
    }

    @Override
    public void onClick(View view) {
        Calendar newCalendar = Calendar.getInstance();
        fragment.ticketCount = newCalendar.get(Calendar.YEAR);
        fragment.pendingCount = newCalendar.get(Calendar.MONTH);
        fragment.selectedPosition = newCalendar.get(Calendar.DAY_OF_MONTH);
        fragment.datePickerDialog = new DatePickerDialog(fragment.getActivity(),new VaultDateSetListener(this), fragment.ticketCount,
                fragment.pendingCount, fragment.selectedPosition);
        // Any failure while limiting or showing the picker is only printed.
        try {
            // The maximum is the current moment, so today is the latest day that can be picked.
            fragment.datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());


            fragment.datePickerDialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
