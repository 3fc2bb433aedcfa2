package com.evdarel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdarel.fragment.DialogHelper;
import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.SystemUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public final class ToDoAdapter extends RecyclerView.Adapter {

    DialogHelper alertHelper;
    Activity activity;
    String updateResult = "";
    private LayoutInflater inflater;
    /**
     * This list is kept by reference from the constructor. The holder indexes it by adapter
     * position, so it must stay in step with what the RecyclerView shows.
     */
    List items = new ArrayList();
    TaskUpdateCallback callback;

    public ToDoAdapter(Activity activity, List items, TaskUpdateCallback callback) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.callback = callback;
    }

    /**
     * Parses yyyy-MM-dd and prints dd-MMM-yyyy in English, so "2016-03-05" becomes "05-Mar-2016".
     * Text that does not parse is returned unchanged, so bad server data shows as sent instead of
     * failing the bind.
     */
    private static String formatFullDate(final String date) {

        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date date1 = null;
        try {
            date1 = originalFormat.parse(date);
        } catch (Exception e) {
            return date;
        }
        String formattedDate = targetFormat.format(date1);

        return formattedDate;
    }

    /**
     * Uses the same parsing as formatFullDate but drops the year, so "2016-03-05" becomes
     * "05-Mar". Unparseable text comes back as it was.
     */
    private static String formatShortDate(final String date) {

        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat targetFormat = new SimpleDateFormat("dd-MMM", Locale.ENGLISH);
        Date date1 = null;
        try {
            date1 = originalFormat.parse(date);
        } catch (Exception e) {
            return date;
        }
        String formattedDate = targetFormat.format(date1);

        return formattedDate;
    }


    // Return the size of your data set (invoked by the layout manager)
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Fills one to-do row. Any exception is caught and logged. This includes a missing key. Views
     * not yet set then keep the values from the holder's previous item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        ToDoAdapter$MyViewHolder myViewHolder = (ToDoAdapter$MyViewHolder) holder;

        try {
            Typeface tp = SystemUtils.loadFont(activity);

            myViewHolder.date.setTypeface(tp);
            myViewHolder.detailedt.setTypeface(tp);
            myViewHolder.details.setTypeface(tp);
            myViewHolder.details2.setTypeface(tp);
            myViewHolder.fromdateid.setTypeface(tp);
            myViewHolder.mainaddress.setTypeface(tp);
            myViewHolder.rb2.setTypeface(tp);

            myViewHolder.time.setTypeface(tp);
            myViewHolder.todateid.setTypeface(tp);
            myViewHolder.submitbtn.setTypeface(tp);


            myViewHolder.details.setText(((JSONObject) items.get(position)).getString("todo_title"));
            myViewHolder.details2.setText(((JSONObject) items.get(position)).getString("description"));
            myViewHolder.mainaddress.setText(((JSONObject) items.get(position)).getString("address"));
            // Both from and to go through formatFullDate. The date field below shows the from date
            // again in short form.
            myViewHolder.fromdateid.setText(formatFullDate(((JSONObject) items.get(position)).getString("from")));
            myViewHolder.todateid.setText(formatFullDate(((JSONObject) items.get(position)).getString("to")));
            myViewHolder.detailedt.setText(((JSONObject) items.get(position)).getString("employe_remark"));
            myViewHolder.date.setText("" + formatShortDate(((JSONObject) items.get(position)).getString("from")));
            myViewHolder.time.setText(((JSONObject) items.get(position)).getString("time"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_todo, parent, false);
        ToDoAdapter$MyViewHolder holder = new ToDoAdapter$MyViewHolder(this, view);
        // Each call replaces the previous DialogHelper, so all holders use whichever one was
        // created last. It must exist before SUBMIT or sendUpdate report an error.
        alertHelper = new DialogHelper(activity);
        return holder;
    }

}
