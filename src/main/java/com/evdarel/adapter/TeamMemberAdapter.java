/*
 * Shows a list of team members, one JSONObject per row, in a RecyclerView. onCreateViewHolder
 * inflates item_test and wraps it in a TeamMemberAdapter$MyViewHolder. onBindViewHolder reads
 * name, checkin, checkout, activitycount, tourcount and profileimg from the item at that position,
 * writes them into the holder's views and loads the image with Picasso. The list passed to the
 * constructor is kept by reference, not copied, so getItemCount and later binds see changes made
 * to it.
 */
package com.evdarel.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TeamMemberAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Activity activity;
    private List items = new ArrayList();


    public TeamMemberAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }


    // Return the size of your data set (invoked by the layout manager)
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        TeamMemberAdapter$MyViewHolder myViewHolder = (TeamMemberAdapter$MyViewHolder) holder;

        try {
            int size = items.size();

            Typeface tp = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");

            myViewHolder.txt_name.setTypeface(tp);
            myViewHolder.txt_team.setTypeface(tp);

            myViewHolder.txtactivity.setTypeface(tp);
            myViewHolder.txtin.setTypeface(tp);
            myViewHolder.txtout.setTypeface(tp);
            myViewHolder.expense.setTypeface(tp);
            myViewHolder.txttour.setTypeface(tp);

            // getString throws JSONException when a key is missing. The catch then skips the
            // remaining fields, which keep whatever the recycled holder showed before.
            myViewHolder.txt_name.setText(((JSONObject) items.get(position)).getString("name"));
            myViewHolder.txtin.setText(((JSONObject) items.get(position)).getString("checkin"));
            myViewHolder.txtout.setText(((JSONObject) items.get(position)).getString("checkout"));
            myViewHolder.txtactivity.setText(((JSONObject) items.get(position)).getString("activitycount"));
            myViewHolder.txttour.setText(((JSONObject) items.get(position)).getString("tourcount"));
            // The team label is hidden on every row, and nothing here writes text to it.
            myViewHolder.txt_team.setVisibility(View.GONE);

            String imgUrl = ((JSONObject) items.get(position)).getString("profileimg");
            // Picasso loads imgUrl asynchronously and sets the image into activity_image when it
            // is ready.
            Picasso.with(activity)
                    .load(imgUrl)
                    .into(myViewHolder.activity_image);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // Create new views (invoked by the layout manager)
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_test, parent, false);
        return new TeamMemberAdapter$MyViewHolder(this, view);
    }


}
