package com.evdarel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.VaultItem;

import java.io.File;

/**
 * Shows a vault item's image in a dialog. It uses field picture1 of the item as a file path when that file
 * exists and as a URL otherwise.
 */
final class VaultImageClickListener implements View.OnClickListener {

    private int position;
    private VaultAdapter adapter;

    VaultImageClickListener(VaultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Dialog imageDialog = new Dialog(adapter.activity);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.dialog_for_image);
        ImageView imageView = (ImageView) imageDialog.findViewById(R.id.daily_image_view);
        // The dialog opens before any image is set, so it stays empty until loading finishes or
        // when loading fails.
        imageDialog.show();
        ConnectivityManager connMgr = (ConnectivityManager) adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so null counts as offline.
        boolean isInternetAvailable = (networkInfo != null && networkInfo.isConnected());
        // A null path (a local row saved without a picture) counts as no file.
        String path = ((VaultItem) adapter.items.get(position)).picture1;
        File imageFile = new File(path == null ? "" : path);
        if (!imageFile.exists()) {

            Picasso.with(adapter.activity).load((((VaultItem) adapter.items.get(position)).picture1)).into(imageView);

        } else {
            // Locally stored item: decode the file
            // A file that cannot be decoded gives a null bitmap, which shows nothing.
            if (imageFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                imageView.setImageBitmap(myBitmap);
            }
        }

    }
}
