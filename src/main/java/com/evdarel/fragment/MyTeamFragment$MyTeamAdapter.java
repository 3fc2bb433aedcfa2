/*
 * Turns each JSONObject in the team list into one row. onCreateViewHolder inflates item_test and
 * wraps it in a holder. onBindViewHolder copies the name, check-in, check-out, activity and tour
 * counts and the profile image into that holder. The adapter shares its items list with the
 * fragment that built it, and routes row taps and team-icon taps to two click listeners that
 * receive the row's username.
 */
package com.evdarel.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

    public final class MyTeamFragment$MyTeamAdapter extends RecyclerView.Adapter<MyTeamFragment$MyTeamAdapter$MyViewHolder> {

        final MyTeamFragment fragment;
        private LayoutInflater inflater;
        private List items = new ArrayList();
        Activity context;
        String fromDate;
        String displayDate;

        public MyTeamFragment$MyTeamAdapter(MyTeamFragment fragment, Activity context, List items, String fromDate, String str) {
            this.fragment = fragment;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
            this.fromDate = fromDate;
            this.displayDate = str;
            // Stores the caller's list itself, not a copy, so changes the fragment makes to that
            // list change getItemCount.
            this.items = items;
        }

        @Override
        public final MyTeamFragment$MyTeamAdapter$MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = this.inflater.inflate(R.layout.item_test, parent, false);
            MyTeamFragment$MyTeamAdapter$MyViewHolder viewHolder = new MyTeamFragment$MyTeamAdapter$MyViewHolder(this, view);
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(final MyTeamFragment$MyTeamAdapter$MyViewHolder holder, final int position) {


            try {
                int size = items.size();
                Typeface face = SystemUtils.loadFont(context);

                holder.txt_name.setTypeface(face);

                holder.txtactivity.setTypeface(face);
                holder.txtin.setTypeface(face);
                holder.txtout.setTypeface(face);
                holder.txttour.setTypeface(face);

                // getString throws JSONException when a key is missing, and the catch then skips
                // every later setter. A recycled holder can therefore keep text, icon visibility
                // and listeners from the row it showed before.
                final String user = ((JSONObject) items.get(position)).getString("username");
                final String userTyp = ((JSONObject) items.get(position)).getString("usertype");
                final String usernm = ((JSONObject) items.get(position)).getString("name");

                holder.txt_name.setText(((JSONObject) items.get(position)).getString("name"));
                holder.txtin.setText(((JSONObject) items.get(position)).getString("checkin"));
                holder.txtout.setText(((JSONObject) items.get(position)).getString("checkout"));
                holder.txtactivity.setText(((JSONObject) items.get(position)).getString("activitycount"));
                holder.txttour.setText(((JSONObject) items.get(position)).getString("tourcount"));
                // Picasso shows the avtar drawable until the profileimg URL finishes loading.
                com.squareup.picasso.Picasso.with(this.context).load(((JSONObject) this.items.get(position)).getString("profileimg")).placeholder(R.drawable.avtar).into(holder.activity_image);


                // Both branches set visibility because holders are reused: a row of type E hides
                // the team icon, and every other type shows it.
                if (userTyp.equals("E")) {
                    holder.txt_team.setVisibility(View.GONE);
                } else {
                    holder.txt_team.setVisibility(View.VISIBLE);

                }
                holder.linear.setOnClickListener(new MyTeamAttendanceClickListener(this, user));

                // The listener is set even when the icon is hidden; it carries the row's username
                // and display name.
                holder.txt_team.setOnClickListener(new MyTeamHeadingClickListener(this, user, usernm));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        @Override
        public final int getItemCount() {
            return this.items.size();
        }
    }
