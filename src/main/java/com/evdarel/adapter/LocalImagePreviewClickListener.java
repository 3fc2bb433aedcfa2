/*
 * Shows a TourAdapter row's first picture, read from its local file path, in a dialog with no
 * title bar. The adapter and position are fixed when the listener is built, but adapter.items is
 * read only on click, so whatever item is at that position then is the one shown. A position past
 * the end of the list throws.
 */
package com.evdarel.adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.evdarel.loksewakkatni.R;

import java.io.File;

final class LocalImagePreviewClickListener implements View.OnClickListener {
    private TourAdapter adapter;
    private int position;

    LocalImagePreviewClickListener(TourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        final Dialog dialog = new Dialog(adapter.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_image_tour);
        dialog.show();
        ImageView mImage = (ImageView) dialog.findViewById(R.id.daily_image_view);
        dialog.show();
        File imgFile = new File(adapter.items.get(position).getLocalImagePath());
        // A missing file leaves the dialog open with the layout's image view unchanged.
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            mImage.setImageBitmap(myBitmap);

        }
    }
}
