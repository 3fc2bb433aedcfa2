/*
 * Shows leave records, held as JSON objects, in a RecyclerView, with each row naming the person
 * from the object's "name" field. onCreateViewHolder inflates adapter_team_leavae_view into a
 * MyViewHolder filled by ButterKnife. onBindViewHolder applies the SystemUtils font to all six
 * text views, reformats the start date, and copies the leave type, status, day count and name from
 * the object at the row's position. The row logic matches LeaveAdapter apart from the name field
 * and the listener type.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public final class TeamLeaveAdapter extends RecyclerView.Adapter {

    List items = new ArrayList();
    private LayoutInflater inflater;
    Activity activity;

    public TeamLeaveAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The caller's list replaces the empty default and is kept by reference. A non-JSONObject
        // entry fails the cast, which onBindViewHolder catches.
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

            // Typefaces are set first, so they stay in place after a failure further down.
            Typeface tf = SystemUtils.loadFont(activity);
            holder.date_leave.setTypeface(tf);
            holder.days.setTypeface(tf);
            holder.edit.setTypeface(tf);
            holder.status.setTypeface(tf);
            holder.type.setTypeface(tf);
            holder.user.setTypeface(tf);
            // Converts fromdate from yyyy-MM-dd to dd-MMM-yy, with English month names whatever
            // the device locale. An unparseable value throws ParseException, which is caught
            // below, and type, status, days and user keep their earlier text.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(((JSONObject) items.get(position)).getString("fromdate"));
            DateFormat format = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
            String dt = format.format(date).toString();
            holder.date_leave.setText("" + dt);
            holder.type.setText(((JSONObject) items.get(position)).getString("leavetype"));
            holder.status.setText(((JSONObject) items.get(position)).getString("status"));
            holder.days.setText(((JSONObject) items.get(position)).getString("noofdays"));
            holder.edit.setText("Cancel");
            holder.edit.setVisibility(View.GONE);
            // Needs an "ro" key; without it, JSONException ends the bind before the name and the
            // listener are set.
            if (!((JSONObject) items.get(position)).getString("ro").equals(AppUtils.getSessionManager(activity).getUserDetails().getUsername())) {
                ((JSONObject) items.get(position)).getString("status").equals("Cancel");
            }
            holder.edit.setVisibility(View.GONE);
            // The name is set only after the edit handling, so it depends on every earlier key
            // being present.
            holder.user.setText(((JSONObject) items.get(position)).getString("name"));

            // Each successful bind swaps in a listener built with this adapter and the current
            // position, replacing one that held an older position.
            holder.edit.setOnClickListener(new TeamLeaveStatusClickListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        MyViewHolder holder = null;
        View version = inflater.inflate(R.layout.adapter_team_leavae_view, viewGroup, false);
        holder = new MyViewHolder(this, version);

        return holder;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.date_leave)
        TextView date_leave;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.user)
        TextView user;
        @Bind(R.id.days)
        TextView days;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.edit)
        TextView edit;



        private TeamLeaveAdapter adapter;

        public MyViewHolder(TeamLeaveAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            ButterKnife.bind(this, v);
        }

    }



}
