/*
 * Renders a list of JSONObject entries in a RecyclerView using adapter_dcr_layout rows.
 * onBindViewHolder reads acttype and picks a colour, ring drawable, label and image for the IN,
 * OUT, Tour, Activity and Leave types. It fills time, distance and address from the mytime,
 * distance and myaddress keys. The picture is fetched with Picasso from myimage, except for Leave
 * rows. getItemViewType returns the position itself, so a holder is only rebound to the same
 * position index. A missing key raises JSONException, which ends binding for that row and is only
 * printed.
 */
package com.evdarel.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.SystemUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DCRAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Must hold only JSONObject elements, as each one is cast to JSONObject when bound.
     */
    List items;
    Activity activity;


    public DCRAdapter(Activity context, List items) {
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
        view = inflater.inflate(R.layout.adapter_dcr_layout, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder holder1 = (MyViewHolder) holder;
        // The position is read from the holder, and that value is used for every lookup and for
        // the image click listener, in place of the position parameter.
        int pos = holder1.getAdapterPosition();
        try {
            int s = items.size();
            Typeface face = SystemUtils.loadFont(activity);
            holder1.type_of_activity.setTypeface(face);
            holder1.acivity_address.setTypeface(face);
            holder1.activity_distance.setTypeface(face);
            holder1.activity_time.setTypeface(face);


            // getString throws JSONException when the key is absent, which skips the rest of this
            // bind.
            String time = ((JSONObject) items.get(pos)).getString("mytime");
            holder1.activity_time.setText(time);

            // The acttype checks are separate if statements on one value, so at most one of the
            // IN, OUT, Tour, Activity and Leave branches runs. Any other acttype leaves the label,
            // ring and image as the layout defines them.
            if (((JSONObject) items.get(pos)).getString("acttype").equals("IN")) {
                Picasso.with(activity).load(((JSONObject) items.get(pos)).getString("myimage")).into(holder1.activity_image);
                holder1.type_of_activity.setTextColor(Color.parseColor("#1673c5"));
                holder1.ring_color_id.setBackgroundResource(R.drawable.bluering);
                holder1.type_of_activity.setText(activity.getResources().getString(R.string.checkin_in_dcr));
                // A distance stored as the literal text "null" leaves the distance view untouched.
                // Any other value, an empty string included, is shown as given.
                if (!((JSONObject) items.get(pos)).getString("distance").equals("null"))
                    holder1.activity_distance.setText(((JSONObject) items.get(pos)).getString("distance"));
                if (!((JSONObject) items.get(pos)).getString("myaddress").equals("")) {
                    // The label is wrapped in bold tags for Html.fromHtml, so a label L and
                    // address A display as bold "L : " followed by a space and A.
                    String myaddress = "<b>" + activity.getString(R.string.capture_location) + " : " + "</b> "
                            + ((JSONObject) items.get(pos)).getString("myaddress");
                    holder1.acivity_address.setText(Html.fromHtml(myaddress));
                }
            }


            if (((JSONObject) items.get(pos)).getString("acttype").equals("OUT")) {
                Picasso.with(activity).load(((JSONObject) items.get(pos)).getString("myimage")).into(holder1.activity_image);
                holder1.type_of_activity.setTextColor(Color.parseColor("#cf0000"));
                holder1.ring_color_id.setBackgroundResource(R.drawable.redring);
                holder1.type_of_activity.setText(activity.getResources().getString(R.string.checkin_out_dcr));
                if (!((JSONObject) items.get(pos)).getString("distance").equals("null"))
                    holder1.activity_distance.setText(((JSONObject) items.get(pos)).getString("distance"));
                if (!((JSONObject) items.get(pos)).getString("myaddress").equals("")) {
                    String myaddress = "<b>" + activity.getString(R.string.capture_location) + " : " + "</b> "
                            + ((JSONObject) items.get(pos)).getString("myaddress");
                    holder1.acivity_address.setText(Html.fromHtml(myaddress));
                }
            }
            if (((JSONObject) items.get(pos)).getString("acttype").equals("Tour")) {
                Picasso.with(activity).load(((JSONObject) items.get(pos)).getString("myimage")).into(holder1.activity_image);
                holder1.type_of_activity.setTextColor(Color.parseColor("#018307"));
                holder1.ring_color_id.setBackgroundResource(R.drawable.greenring);
                holder1.type_of_activity.setText(activity.getResources().getString(R.string.tour));
                if (!((JSONObject) items.get(pos)).getString("distance").equals("null"))
                    holder1.activity_distance.setText(((JSONObject) items.get(pos)).getString("distance"));
                if (!((JSONObject) items.get(pos)).getString("myaddress").equals("")) {
                    String myaddress = "<b>" + activity.getString(R.string.capture_location) + " : " + "</b> "
                            + ((JSONObject) items.get(pos)).getString("myaddress");
                    holder1.acivity_address.setText(Html.fromHtml(myaddress));
                }

            }
            // Checked for every acttype, not inside one branch: a status of "OF" sets the card
            // background to #DCDCDC, and any other status leaves the layout's background.
            if (((JSONObject) items.get(pos)).getString("status").equals("OF")) {

                holder1.linear_card.setBackgroundColor(Color.parseColor("#DCDCDC"));
            }


            if (((JSONObject) items.get(pos)).getString("acttype").equals("Activity")) {
                holder1.type_of_activity.setTextColor(Color.parseColor("#ea6020"));
                Picasso.with(activity).load(((JSONObject) items.get(pos)).getString("myimage")).into(holder1.activity_image);
                holder1.ring_color_id.setBackgroundResource(R.drawable.orangering);
                holder1.type_of_activity.setText(activity.getResources().getString(R.string.activity));
                if (!((JSONObject) items.get(pos)).getString("myaddress").equals("")) {
                    String myaddress = "<b>" + activity.getString(R.string.capture_location) + " : " + "</b> "
                            + ((JSONObject) items.get(pos)).getString("myaddress");
                    holder1.acivity_address.setText(Html.fromHtml(myaddress));
                }
                if (!((JSONObject) items.get(pos)).getString("distance").equals("null"))
                    holder1.activity_distance.setText(((JSONObject) items.get(pos)).getString("distance"));
            }


            // Leave rows skip Picasso and show a fixed icon. They clear the ring background by
            // passing resource 0, put the status value in the distance view and prefix myaddress
            // with the leave-reason label. This branch writes distance and address without the
            // "null" and empty checks.
            if (((JSONObject) items.get(pos)).getString("acttype").equals("Leave")) {
                holder1.type_of_activity.setTextColor(Color.parseColor("#ea6020"));
                holder1.activity_image.setImageResource(R.drawable.ic_leave);
                holder1.ring_color_id.setBackgroundResource(0);

                holder1.type_of_activity.setText(activity.getResources().getString(R.string.leave_head));
                holder1.activity_distance.setText(((JSONObject) items.get(pos)).getString("status"));
                holder1.acivity_address.setText(activity.getString(R.string.leavae_reason) + " : " + ((JSONObject) items.get(pos)).getString("myaddress"));
            }
            // Both views are made visible on every bind, whatever branch ran, so a layout that
            // hides them by default still shows them.
            holder1.acivity_address.setVisibility(View.VISIBLE);
            holder1.activity_distance.setVisibility(View.VISIBLE);
            // The listener receives this adapter and the holder's position; each bind replaces the
            // previous listener with a new one.
            holder1.activity_image.setOnClickListener(new ImageDialogClickListener(this, pos));

        } catch (JSONException e) {
            // Only the trace is printed; the row keeps whatever was set before the failing key.
            e.printStackTrace();
        }


    }

    // one view type per position, so holders are never reused for other rows
    @Override
    public int getItemViewType(final int position) {
        // Because every position is its own type, onCreateViewHolder inflates a fresh row for each
        // position the first time it appears.
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.type_of_activity)
        TextView type_of_activity;
        @Bind(R.id.activity_distance)
        TextView activity_distance;
        @Bind(R.id.activity_image)
        ImageView activity_image;
        @Bind(R.id.acivity_address)
        TextView acivity_address;
        @Bind(R.id.activity_time)
        TextView activity_time;
        @Bind(R.id.ring_color_id)
        RelativeLayout ring_color_id;
        @Bind(R.id.linear_card)
        LinearLayout linear_card;

        public MyViewHolder(View view) {


            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
