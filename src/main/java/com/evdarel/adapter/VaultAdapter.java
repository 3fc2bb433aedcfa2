/*
 * Lists VaultItem records in a RecyclerView, each row with one picture and its text. Binding picks
 * either a URL load or a local-file load for the picture and sets a light font on the text views.
 * It then gives the picture a VaultImageClickListener, which gets this adapter and the row
 * position and reads activity and items through their package-visible fields.
 */
package com.evdarel.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.VaultItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds rows cast to VaultItem onto row_vault_adapter views. Field source selects how field
 * picture1 is shown, and fields notes, time and date fill the text views.
 */
@SuppressLint("ResourceAsColor")
public final class VaultAdapter extends RecyclerView.Adapter {


    /**
     * Replaced by the constructor's list; elements are cast to VaultItem when bound.
     */
    List items = new ArrayList();
    private LayoutInflater inflater;
    Activity activity;


    public VaultAdapter(Activity activity, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each position is its own view type, so a holder is reused only for its own position, and a
     * local row's grey background stays on that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VaultAdapter.MyViewHolder itemHolder = (MyViewHolder) holder;
        // Any other exception is swallowed by the empty catch, and the row keeps only what was set
        // before it.
        try {
            // "OL" rows load their picture from a URL, the others from a local file
            if ("OL".equalsIgnoreCase(((VaultItem) items.get(position)).source)) {
                // The check ignores case, so "ol" also loads by URL; a null source takes the
                // local-file branch.
                Picasso.with(activity).load(((VaultItem) items.get(position)).picture1).into(itemHolder.img);
            } else {
                itemHolder.row_linear.setBackgroundColor(Color.parseColor("#DCDCDC"));
                String path = ((VaultItem) items.get(position)).picture1;
                // A null path skips the file check instead of throwing, so the text below is still
                // filled.
                File myimage = path == null ? null : new File(path);
                // A missing file leaves the image as it was; a file that cannot be decoded yields
                // null and clears it.
                if (myimage != null && myimage.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(myimage.getAbsolutePath());
                    itemHolder.img.setImageBitmap(myBitmap);
                }
            }
            // The font is read from assets on every bind.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
            itemHolder.date.setTypeface(typeface);
            itemHolder.txt2.setTypeface(typeface);
            itemHolder.year.setTypeface(typeface);
            itemHolder.txt2.setText(((VaultItem) items.get(position)).notes);
            itemHolder.date.setText(((VaultItem) items.get(position)).time);
            itemHolder.year.setText(((VaultItem) items.get(position)).date);
            // The listener gets the position and reads the item when clicked.
            itemHolder.img.setOnClickListener(new VaultImageClickListener(this, position));
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses row_vault_adapter, not the row_vault layout of the tour adapters.
        View itemView = inflater.inflate(R.layout.row_vault_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt2)
        TextView txt2;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.year)
        TextView year;


        @Bind(R.id.img)
        ImageView img;

        @Bind(R.id.row_linear)
        LinearLayout row_linear;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
