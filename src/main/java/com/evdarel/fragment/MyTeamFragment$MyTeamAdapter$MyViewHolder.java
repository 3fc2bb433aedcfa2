/*
 * Holds the views of one team-list row so the adapter can fill them without repeated lookups.
 */
package com.evdarel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

class MyTeamFragment$MyTeamAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.txtin)
    TextView txtin;
    @Bind(R.id.expense)
    ImageView expense;
    @Bind(R.id.txtout)
    TextView txtout;
    @Bind(R.id.txtactivity)
    TextView txtactivity;
    @Bind(R.id.txt_team)
    ImageView txt_team;
    @Bind(R.id.txttour)
    TextView txttour;
    @Bind(R.id.activity_image)
    ImageView activity_image;
    @Bind(R.id.linear)
    RelativeLayout linear;
    private MyTeamFragment$MyTeamAdapter adapter;

    public MyTeamFragment$MyTeamAdapter$MyViewHolder(MyTeamFragment$MyTeamAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // ButterKnife.bind must run after super(itemView) and before the holder is returned,
        // because onBindViewHolder uses the @Bind fields right away and they are null until this
        // call.
        ButterKnife.bind(this, itemView);
    }

}
