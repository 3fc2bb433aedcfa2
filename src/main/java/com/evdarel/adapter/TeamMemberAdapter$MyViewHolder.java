/*
 * Holds the views of one team-member row so TeamMemberAdapter can fill them on each bind without
 * looking them up again. ButterKnife.bind in the constructor fills every @Bind field.
 */
package com.evdarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

class TeamMemberAdapter$MyViewHolder extends RecyclerView.ViewHolder {
        private TeamMemberAdapter adapter;

        @Bind(R.id.txt_name)
        TextView txt_name;

        @Bind(R.id.txtin)
        TextView txtin;

        @Bind(R.id.txtout)
        TextView txtout;


        @Bind(R.id.txtactivity)
        TextView txtactivity;


        @Bind(R.id.txt_team)
        TextView txt_team;

        @Bind(R.id.txttour)
        TextView txttour;


        @Bind(R.id.ring_color_id)
        RelativeLayout ring_color_id;


        @Bind(R.id.activity_image)
        ImageView activity_image;

        @Bind(R.id.expense)
        TextView expense;


        public TeamMemberAdapter$MyViewHolder(TeamMemberAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;

            // This must run after super(view) and before the adapter's onBindViewHolder reads any
            // field, because the fields are null until then.
            ButterKnife.bind(this, view);
        }
    }
