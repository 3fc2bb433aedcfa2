/*
 * Shows a list of JSON objects as download rows in a RecyclerView, one row per object, each
 * labelled with its month and year. onCreateViewHolder inflates row_download and wraps it in
 * MyViewHolder, whose constructor fills the view fields through ButterKnife. onBindViewHolder then
 * reads the object at the row's position and sets the label.
 */
package com.evdarel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public final class DownloadAdapter extends RecyclerView.Adapter {

    private List items = new ArrayList();
    private LayoutInflater inflater;
    private Activity activity;

    public DownloadAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The caller's list is held by reference rather than copied, so the row count follows
        // later changes to it.
        this.items = items;

    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        DownloadAdapter.MyViewHolder holder = (DownloadAdapter.MyViewHolder) viewHolder;

        try {

            // Joins the month and year strings with " - ". A missing key or an entry that is not a
            // JSONObject is caught below, and the label keeps its earlier text.
            holder.month_name.setText(((JSONObject) items.get(position)).getString("month") + " - " + ((JSONObject) items.get(position)).getString("year"));

        } catch (Exception e) {

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        MyViewHolder holder = null;
        View version = inflater.inflate(R.layout.row_download, viewGroup, false);
        holder = new MyViewHolder(this, version);

        return holder;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.download_file)
        ImageView download_file;
        @Bind(R.id.month_name)
        TextView month_name;

        private DownloadAdapter adapter;

        public MyViewHolder(DownloadAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            // ButterKnife.bind looks up DownloadAdapter$MyViewHolder$$ViewBinder by name and fills
            // month_name and download_file; both fields are null before this call.
            ButterKnife.bind(this, v);
        }

    }



}
