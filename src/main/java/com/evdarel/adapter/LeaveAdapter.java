/*
 * Shows leave records, held as JSON objects, as rows of a RecyclerView. onCreateViewHolder
 * inflates adapter_leave_view into a MyViewHolder filled by ButterKnife. onBindViewHolder applies
 * the SystemUtils font to every text view, reformats the start date, and copies the leave type,
 * status and day count from the object at the row's position. The activity serves both for
 * inflating and for the font and session lookups during binding.
 */
package com.evdarel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.AppUtils;
import com.evdarel.utils.SystemUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public final class LeaveAdapter extends RecyclerView.Adapter {

    List items;
    private LayoutInflater inflater;
    Activity activity;

    public LeaveAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The caller's list is kept by reference, so the rows follow changes to it; each entry
        // must be a JSONObject.
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        try {

            // Fonts are applied before any JSON is read, so they stay in place even when a later
            // step throws.
            Typeface tf = SystemUtils.loadFont(activity);
            holder.date_leave.setTypeface(tf);
            holder.days.setTypeface(tf);
            holder.edit.setTypeface(tf);
            holder.sno.setTypeface(tf);
            holder.status.setTypeface(tf);
            holder.type.setTypeface(tf);
            // fromdate must be in yyyy-MM-dd form. Locale.ENGLISH fixes the month abbreviation
            // regardless of the device locale, giving a two-digit day, a three-letter English
            // month and a two-digit year. A value that does not parse throws ParseException, which
            // is caught below, and the remaining texts stay as they were.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(((JSONObject) items.get(position)).getString("fromdate"));
            DateFormat format = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
            String dt = format.format(date).toString();
            holder.date_leave.setText("" + dt);
            holder.type.setText(((JSONObject) items.get(position)).getString("leavetype"));
            holder.status.setText(((JSONObject) items.get(position)).getString("status"));
            holder.days.setText(((JSONObject) items.get(position)).getString("noofdays"));
            holder.edit.setText("Cancel");
            holder.edit.setVisibility(View.GONE);
            // Compares the row's "ro" value with the username from the session manager's user
            // details. A missing "ro" key throws JSONException here, which also skips the serial
            // number and the listener below.
            if (!((JSONObject) items.get(position)).getString("ro").equals(AppUtils.getSessionManager(activity).getUserDetails().getUsername())) {
                ((JSONObject) items.get(position)).getString("status").equals("Cancel");
            }
            holder.edit.setVisibility(View.GONE);
            // The serial number is one-based, so position 0 shows "1".
            holder.sno.setText("" + (position + 1));
            holder.sno.setVisibility(View.GONE);

            // setOnClickListener replaces the listener left by the row's previous binding, so
            // after a successful bind the listener carries the current position.
            holder.edit.setOnClickListener(new LeaveStatusClickListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        MyViewHolder holder = null;
        View version = inflater.inflate(R.layout.adapter_leave_view, viewGroup, false);
        holder = new MyViewHolder(this, version);

        return holder;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.date_leave)
        TextView date_leave;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.sno)
        TextView sno;
        @Bind(R.id.days)
        TextView days;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.edit)
        TextView edit;



        private LeaveAdapter adapter;

        public MyViewHolder(LeaveAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            ButterKnife.bind(this, v);
        }

    }



}
