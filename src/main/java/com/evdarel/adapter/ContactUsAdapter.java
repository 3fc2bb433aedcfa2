/*
 * Displays a list of MessageItem objects in a RecyclerView, one row_message row per item.
 * onCreateViewHolder inflates a row, and MyViewHolder binds its four TextViews through
 * ButterKnife. onBindViewHolder then applies the font from SystemUtils and copies date, message,
 * year and title from the item at the given position. An exception during binding is caught and
 * its stack trace goes to the app error log, so that row stays partly filled instead of the list
 * crashing.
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

/**
 * Adapter for message rows; every item is cast to MessageItem, so the list must hold only those.
 */
@SuppressLint("ResourceAsColor")
public final class ContactUsAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list reference rather than a
     * copy, so later changes to that list reach this adapter.
     */
    private List items = new ArrayList();
    private Activity activity;


    public ContactUsAdapter(Activity context, List items) {
        this.activity = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // so the row gets layout parameters.
        view = inflater.inflate(R.layout.row_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;

        try {
            Typeface face = SystemUtils.loadFont(activity);
            holder1.date.setTypeface(face);
            holder1.message.setTypeface(face);
            holder1.year.setTypeface(face);

            holder1.date.setText(((MessageItem) items.get(position)).getDate());
            // When getIdOrReply() is the literal text "null", the message view is left unchanged.
            if (!((MessageItem) items.get(position)).getIdOrReply().equals("null"))
                holder1.message.setText(((MessageItem) items.get(position)).getIdOrReply());

            holder1.year.setText(((MessageItem) items.get(position)).getYear());
            holder1.title.setText(((MessageItem) items.get(position)).getTitle());

        } catch (Exception e) {
            // The stack trace is printed into a StringWriter so MyApps.writeErrorLog receives it
            // as a single string.
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.year)
        TextView year;
        @Bind(R.id.message)
        TextView message;
        @Bind(R.id.title)
        TextView title;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
