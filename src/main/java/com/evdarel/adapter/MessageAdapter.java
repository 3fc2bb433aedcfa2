/*
 * Shows MessageItem objects as message rows in a RecyclerView. onCreateViewHolder inflates
 * row_message into a MyViewHolder filled by ButterKnife. onBindViewHolder takes the item at the
 * row's position, applies the SystemUtils font, and copies the date, message, year and title from
 * its getters. Any failure during binding is passed as a stack-trace string to
 * MyApps.writeErrorLog instead of propagating.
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

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.MessageItem;
import com.evdarel.utils.SystemUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class MessageAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();
    private LayoutInflater inflater;
    private Activity activity;

    public MessageAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The list is held by reference and must contain MessageItem instances; any other type
        // fails the cast in onBindViewHolder.
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        MessageAdapter.MyViewHolder holder = (MessageAdapter.MyViewHolder) viewHolder;

        try {

            MessageItem model = (MessageItem) items.get(position);
            // The title view is not given this typeface and keeps the one from its layout.
            Typeface tf = SystemUtils.loadFont(activity);
            holder.date.setTypeface(tf);
            holder.message.setTypeface(tf);
            holder.year.setTypeface(tf);

            holder.date.setText(model.getDate());
            holder.message.setText(model.getMessage());
            holder.year.setText(model.getYear());
            holder.title.setText(model.getTitle());
        } catch (Exception e) {
            // The stack trace is rendered into a string so it can be handed to
            // MyApps.writeErrorLog. The row keeps whatever the earlier steps already set.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string

            MyApps.writeErrorLog(sStackTrace);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        MyViewHolder holder = null;
        // With attachToRoot false, the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View version = inflater.inflate(R.layout.row_message, viewGroup, false);
        holder = new MyViewHolder(this, version);

        return holder;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.year)
        TextView year;
        @Bind(R.id.message)
        TextView message;
        @Bind(R.id.title)
        TextView title;


        private MessageAdapter adapter;

        public MyViewHolder(MessageAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            ButterKnife.bind(this, v);
        }

    }



}
