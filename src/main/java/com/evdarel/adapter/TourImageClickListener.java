/*
 * Shows a tour image in a title-less dialog and loads imageUrl into it with Picasso; the URL is
 * fixed when the listener is built, and each tap creates a new dialog.
 */
package com.evdarel.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;

final class TourImageClickListener implements View.OnClickListener {

    private String imageUrl;
    private TourShowAdapter adapter;

    TourImageClickListener(TourShowAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onClick(View view) {
        Dialog imageDialog = new Dialog(adapter.activity);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.dialog_for_image);
        imageDialog.show();
        ImageView imageView = (ImageView) imageDialog.findViewById(R.id.daily_image_view);
        imageDialog.show();
        // An empty URL still opens the dialog, just with no image loaded.
        if (!imageUrl.equals("")) {
            Picasso.with(adapter.activity).load(imageUrl).into(imageView);
        }
    }
}
