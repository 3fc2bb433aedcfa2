/*
 * Lists holidays in a RecyclerView from a list of JSON objects. onCreateViewHolder inflates
 * item_holiday_lsit into a MyViewHolder, and ButterKnife fills its four text views.
 * onBindViewHolder copies the date, day, holiday and remark strings of the object at the row's
 * position into those views.
 */
package com.evdarel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public final class HolidayAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();
    private LayoutInflater inflater;
    private Activity activity;

    public HolidayAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        HolidayAdapter.MyViewHolder holder = (HolidayAdapter.MyViewHolder) viewHolder;

        try {

            // Fields are set in order, so a missing key stops the run at that field. With no
            // "remark" key, the first three are set and description keeps its earlier text. Only
            // JSONException is caught here; an entry that is not a JSONObject throws
            // ClassCastException out of this method.
            holder.date.setText(((JSONObject) items.get(position)).getString("holiday_date"));
            holder.day.setText(((JSONObject) items.get(position)).getString("holiday_day"));
            holder.holiday.setText(((JSONObject) items.get(position)).getString("holiday_for"));
            holder.description.setText(((JSONObject) items.get(position)).getString("remark"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final int getItemViewType(int position) {
        // The position doubles as the view type, so RecyclerView reuses a holder only for the row
        // at that same position.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        MyViewHolder holder = null;
        View version = inflater.inflate(R.layout.item_holiday_lsit, viewGroup, false);
        holder = new MyViewHolder(this, version);

        return holder;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.day)
        TextView day;
        @Bind(R.id.holiday)
        TextView holiday;
        @Bind(R.id.description)
        TextView description;

        private HolidayAdapter adapter;

        public MyViewHolder(HolidayAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            ButterKnife.bind(this, v);
        }

    }



}
