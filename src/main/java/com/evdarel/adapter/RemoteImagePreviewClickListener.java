/*
 * Shows a remote tour picture in a dialog with no title bar, loaded into its image view by Picasso
 * from the URL fixed when the listener is built. Picasso loads asynchronously, so the dialog opens
 * first and the picture appears once the download finishes.
 */
package com.evdarel.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;

final class RemoteImagePreviewClickListener implements View.OnClickListener {
    private TourAdapter adapter;
    private String imageUrl;

    RemoteImagePreviewClickListener(TourAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_image);
        dialog.show();
        ImageView mImage = (ImageView) dialog.findViewById(R.id.daily_image_view);
        dialog.show();
        // An empty URL skips the load and leaves the layout's image. A null URL would throw here.
        if (!imageUrl.equals("")) {
            Picasso.with(adapter.activity).load(imageUrl).into(mImage);
        }
    }
}
