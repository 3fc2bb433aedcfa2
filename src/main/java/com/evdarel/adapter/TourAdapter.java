/*
 * Shows a list of Tour records in a RecyclerView, each row with three pictures, a note, a time and
 * a date. Rows whose type is "OF" read their pictures from local files on a grey background. The
 * other rows load them by URL with Picasso, and their extra pictures get day-two and day-three
 * click handlers only while the stored "lastlogout" preference counts as empty. Click listeners
 * receive this adapter with a position or a URL, and they share its activity and items through
 * package-visible fields.
 */
package com.evdarel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.R;
import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.model.Tour;
import com.evdarel.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ResourceAsColor")
public final class TourAdapter extends RecyclerView.Adapter {


    SQLiteDatabase database;
    DatabaseHelper databaseHelper;
    private String note = "";
    /**
     * Replaced by the constructor's list; each element is cast to Tour when bound.
     */
    List<Tour> items = new ArrayList();
    private LayoutInflater inflater;
    Activity activity;
    Date startDate = null;
    Date endDate = null;
    long startMillis = 0;
    long endMillis = 0;
    private String[] pictures;

    public TourAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The caller's list is kept by reference, so its later changes are what getItemCount and
        // binding see.
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same
     * position. Row 3's holder never shows row 4, which also keeps the grey "OF" background from
     * carrying over to other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder mholder = (MyViewHolder) holder;
        // Any exception ends the bind through the catch at the end, which prints its trace. A null
        // type or path leaves the row with only what was set before it.
        try {
            // Empty defaults; only the else branch reassigns them.
            String picture = "", picture1 = "", picture2 = "";
            // "OF" rows keep their pictures as local files
            if (((Tour) items.get(position)).getType().equalsIgnoreCase("OF")) {
                mholder.row_linear.setBackgroundColor(Color.parseColor("#DCDCDC"));
                // getPic3Path feeds the second extra image, addimg2.
                File myimage = new File(((Tour) items.get(position)).getPicPath());
                File myimage1 = new File(((Tour) items.get(position)).getPic1Path());
                File myimage2 = new File(((Tour) items.get(position)).getPic3Path());
                // A missing file leaves the view's current image; a file that cannot be decoded
                // gives a null bitmap, which clears it.
                if (myimage.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(myimage.getAbsolutePath());
                    mholder.img.setImageBitmap(myBitmap);
                }

               if (myimage1.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(myimage1.getAbsolutePath());
                    mholder.addimg1.setImageBitmap(myBitmap);
                }
                if (myimage2.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(myimage2.getAbsolutePath());
                    mholder.addimg2.setImageBitmap(myBitmap);
                }

                Typeface typeface = SystemUtils.loadFont(activity);
                mholder.date.setTypeface(typeface);
                mholder.txt1.setTypeface(typeface);
                mholder.year.setTypeface(typeface);
                mholder.txt1.setText(((Tour) items.get(position)).getNotes());
                mholder.date.setText(((Tour) items.get(position)).getTime());
                mholder.year.setText(((Tour) items.get(position)).getDate());
                // Holds the note of the most recently bound "OF" row, and each such bind
                // overwrites it.
                note = ((Tour) items.get(position)).getNote();
                // Each listener gets the position rather than the Tour, so it reads items when
                // clicked.
                mholder.img.setOnClickListener(new LocalImagePreviewClickListener(this, position));
                mholder.addimg1.setOnClickListener(new TourPic2ClickListener(this, position));
                mholder.addimg2.setOnClickListener(new TourPic3ClickListener(this, position));
            } else {
                try {

                    pictures = new String[3];
                    picture = ((Tour) items.get(position)).getPicPath();
                    picture1 = ((Tour) items.get(position)).getPic1Path();
                    picture2 = ((Tour) items.get(position)).getPic3Path();

                    try {

                        // An empty path skips that load. A null path throws at equals, and the
                        // catch below then skips the remaining loads while text and listeners are
                        // still set: if picture1 is null, no picture loads at all.
                        if (!picture1.equals("")) {
                            Picasso.with(activity).load(picture1).into(mholder.addimg1);
                        }
                        if (!picture2.equals("")) {
                            Picasso.with(activity).load(picture2).into(mholder.addimg2);
                        }
                        if (!picture.equals("")) {
                            Picasso.with(activity).load(picture).into(mholder.img);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The font is read from assets on every bind.
                    Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
                    mholder.date.setTypeface(typeface);
                    mholder.txt1.setTypeface(typeface);
                    mholder.year.setTypeface(typeface);
                    mholder.txt1.setText(((Tour) items.get(position)).getNotes());
                    mholder.date.setText(((Tour) items.get(position)).getTime());
                    mholder.year.setText(((Tour) items.get(position)).getDate());
                    // The main preview is given the URL itself rather than the position.
                    mholder.img.setOnClickListener(new RemoteImagePreviewClickListener(this,picture));

                    // The extra pictures only react to clicks while no logout is stored
                    String lastlogout = SessionPrefs.getPref(activity, "lastlogout");
                    // Listeners set by an earlier bind of this holder are removed first, so none
                    // stays after a logout is stored.
                    mholder.addimg1.setOnClickListener(null);
                    mholder.addimg2.setOnClickListener(null);
                    // Only a stored value of "" or the text "null" passes. Any other value leaves
                    // both extra pictures without listeners.
                    if (lastlogout.equals("") || lastlogout.equals("null") || lastlogout == null) {
                        mholder.addimg1.setOnClickListener(new TourDayTwoClickListener(this, picture1, position));
                    }

                    if (lastlogout.equals("") || lastlogout.equals("null") || lastlogout == null) {
                        mholder.addimg2.setOnClickListener(new TourDayThreeClickListener(this, picture2, position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * viewType is ignored, and every holder inflates row_vault.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.row_vault, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt1)
        TextView txt1;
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

        @Bind(R.id.row_linear)
        LinearLayout row_linear;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
