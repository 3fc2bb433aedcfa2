/*
 * Shows tour entries held as JSONObjects in a RecyclerView. The keys "tourpic1" to "tourpic3" give
 * the picture URLs, and "notes", "time" and "date" give the text. Picasso loads the pictures. The
 * main picture opens a TourImageClickListener, and the two extra ones get date-activity handlers
 * only while the stored "lastlogout" preference counts as empty. Listeners receive this adapter
 * and read its activity and items through package-visible fields.
 */
package com.evdarel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;
import com.evdarel.loksewakkatni.SessionPrefs;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public final class TourShowAdapter extends RecyclerView.Adapter {



    Activity activity;
    List<JSONObject> items;
    private LayoutInflater inflater;


    Date startDate, endDate;
    long startMillis, endMillis;

    private String[] pictures;

    /**
     * The caller's list is kept by reference, so its later changes are what getItemCount and
     * binding see.
     */
    public TourShowAdapter(Activity activity, List<JSONObject> items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each position is its own view type, so a holder is only reused for the position it was made
     * for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder mholder = (MyViewHolder) holder;
        try {
            pictures = new String[3];
            // getString throws JSONException for a missing key. A row lacking any picture key
            // therefore goes straight to the outer catch and stays unbound.
            String picture = ((JSONObject) items.get(position)).getString("tourpic1");
            String picture1 = ((JSONObject) items.get(position)).getString("tourpic2");
            String picture2 = ((JSONObject) items.get(position)).getString("tourpic3");

            try {

                // An empty URL skips that load; for example, "tourpic2" set to "" leaves addimg1
                // with its layout image.
                if (!picture1.equals("")) {
                    Picasso.with(mholder.itemView.getContext()).load(picture1).into(mholder.addimg1);
                }
                if (!picture2.equals("")) {
                    Picasso.with(mholder.itemView.getContext()).load(picture2).into(mholder.addimg2);
                }
                if (!picture.equals("")) {
                    Picasso.with(mholder.itemView.getContext()).load(picture).into(mholder.img);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // tour_block only gets the font; no text is set on it here.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
            mholder.tour_block.setTypeface(typeface);
            mholder.date.setTypeface(typeface);
            mholder.txt1.setTypeface(typeface);
            mholder.year.setTypeface(typeface);
            mholder.txt1.setText(((JSONObject) items.get(position)).getString("notes"));
            mholder.date.setText(((JSONObject) items.get(position)).getString("time"));
            mholder.year.setText(((JSONObject) items.get(position)).getString("date"));


            // The main preview is keyed by URL only, while the extra ones also get the position.
            mholder.img.setOnClickListener(new TourImageClickListener(this, picture));

            // The extra pictures only react to clicks while no logout is stored
            String lastlogout = SessionPrefs.getPref(activity, "lastlogout");

            // Listeners set by an earlier bind of this holder are removed first, so none stays
            // after a logout is stored.
            mholder.addimg1.setOnClickListener(null);
            mholder.addimg2.setOnClickListener(null);
            // Only "" or the text "null" passes. Any other stored value leaves both extra pictures
            // unclickable.
            if (lastlogout.equals("") || lastlogout.equals("null") || lastlogout == null) {
                mholder.addimg1.setOnClickListener(new TourDateActivityClickListener(this, picture1, position));
            }

            if (lastlogout.equals("") || lastlogout.equals("null") || lastlogout == null) {
                mholder.addimg2.setOnClickListener(new TourDateActivityAltClickListener(this, picture2, position));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the same row_vault layout as TourAdapter, whatever the viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.row_vault, parent, false);

        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt1)
        TextView txt1;
        @Bind(R.id.tour_block)
        TextView tour_block;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.year)
        TextView year;


        @Bind(R.id.img)
        ImageView img;

        @Bind(R.id.addimg1)
        ImageView addimg1;
        @Bind(R.id.addimg2)
        ImageView addimg2;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
