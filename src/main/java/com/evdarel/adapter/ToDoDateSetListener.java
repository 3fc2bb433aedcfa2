/*
 * Handles a date chosen to postpone a to-do: it builds the update JSON for the holder's current
 * row and passes it to the holder's sendUpdate.
 */
package com.evdarel.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

final class ToDoDateSetListener implements DatePickerDialog.OnDateSetListener {

    private ToDoAdapter$MyViewHolder holder;

    ToDoDateSetListener(ToDoAdapter$MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        try {
            Calendar calItem = Calendar.getInstance();

            // DatePicker months are zero-based like Calendar's, so month 0 here is January and
            // formats as "01".
            calItem.set(year, month, day);

            String formattedString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calItem.getTimeInMillis()));


            JSONObject json = new JSONObject();
            // Any failure from here on, such as a missing "id", is only printed, and no update is
            // sent.
            json.put("txtId", ((JSONObject) holder.adapter.items.get(holder.getAdapterPosition())).getString("id"));
            json.put("txtStatus", "postpone");
            json.put("txtEmpRemark", holder.detailedt.getText().toString());
            json.put("txtToDoDate", formattedString);

            holder.sendUpdate(json);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
