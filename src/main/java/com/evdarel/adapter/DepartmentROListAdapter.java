/*
 * Shows DirectoryUser entries in a RecyclerView with adapter_departmentrolist_layout rows. Each
 * bind sets the font on the four text views and loads a profile picture or the avtar drawable. It
 * shows email and mobile only when they hold a real value, then fills name and designation. Errors
 * during binding are printed and leave the row partly filled.
 */
package com.evdarel.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.DirectoryUser;
import com.evdarel.utils.SystemUtils;

import java.util.ArrayList;

/**
 * Adapter for person rows with a picture, email and mobile; every item is cast to DirectoryUser.
 */
public final class DepartmentROListAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list; every element must be a DirectoryUser because each bind casts it.
     */
    private ArrayList items;

    /**
     * The FragmentActivity is stored as an Activity and serves as the context for the inflater,
     * the font loader and Picasso.
     */
    public DepartmentROListAdapter(FragmentActivity activity, ArrayList items) {


        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = inflater.inflate(R.layout.adapter_departmentrolist_layout, parent, false);


        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;


        try {
            Typeface face = SystemUtils.loadFont(activity);
            holder1.mobile.setTypeface(face);
            holder1.deprtment.setTypeface(face);
            holder1.email.setTypeface(face);
            holder1.username.setTypeface(face);

            // Only URLs containing "profilepic" go to Picasso, with avtar shown while loading. A
            // null or any other URL shows avtar at once, so a reused row does not keep the
            // previous picture.
            String image = ((DirectoryUser) items.get(position)).getImageUrl();
            if (image != null && image.contains("profilepic"))
                Picasso.with(activity).load(((DirectoryUser) items.get(position)).getImageUrl())

                        .placeholder(R.drawable.avtar)
                        .into(holder1.image);
            else
                holder1.image.setImageResource(R.drawable.avtar);


            // Hidden when null, empty or the literal "null". Visibility is set on both paths, so
            // reused rows are correct.
            if (((DirectoryUser) items.get(position)).getEmail() == null || ((DirectoryUser) items.get(position)).getEmail().equalsIgnoreCase("") || ((DirectoryUser) items.get(position)).getEmail().equalsIgnoreCase(null) || ((DirectoryUser) items.get(position)).getEmail().equals("null"))
                holder1.email.setVisibility(View.GONE);
            else {
                holder1.email.setVisibility(View.VISIBLE);
                holder1.email.setText("Email : " + ((DirectoryUser) items.get(position)).getEmail());
            }


            // Same rule as for email: null, empty or the literal "null" hides the mobile view, and
            // any other value shows it with the "Mobile : " prefix.
            if (((DirectoryUser) items.get(position)).getMobile() == null || ((DirectoryUser) items.get(position)).getMobile().equalsIgnoreCase("") || ((DirectoryUser) items.get(position)).getMobile().equalsIgnoreCase(null) || ((DirectoryUser) items.get(position)).getMobile().equals("null"))
                holder1.mobile.setVisibility(View.GONE);
            else {
                holder1.mobile.setVisibility(View.VISIBLE);
                holder1.mobile.setText("Mobile : " + ((DirectoryUser) items.get(position)).getMobile());
            }


            // Name and designation are written last, so an exception in the image or contact steps
            // leaves them unset for this bind.
            holder1.username.setText(((DirectoryUser) items.get(position)).getName());
            holder1.deprtment.setText(((DirectoryUser) items.get(position)).getDesignation());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.username)
        TextView username;
        @Bind(R.id.deprtment)
        TextView deprtment;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.email)
        TextView email;
        @Bind(R.id.mobile)
        TextView mobile;
        @Bind(R.id.ring_color_id)
        RelativeLayout ring_color_id;

        public MyViewHolder(View view) {


            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
