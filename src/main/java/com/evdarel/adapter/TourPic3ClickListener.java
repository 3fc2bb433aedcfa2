package com.evdarel.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.CombineMapAndPicCaptureTourAnother;
import com.evdarel.loksewakkatni.R;

import java.io.File;

/**
 * Click handler for a TourAdapter row's third picture. With no saved path it opens the
 * capture screen; otherwise it previews the file.
 */
final class TourPic3ClickListener implements View.OnClickListener {
    private TourAdapter adapter;
    private int position;

    TourPic3ClickListener(TourAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The first click creates the helper; each click takes its writable database and stores
        // both on the adapter.
        if (adapter.databaseHelper == null) {
            adapter.databaseHelper = new DatabaseHelper(adapter.activity);
        }
        adapter.database = adapter.databaseHelper.getWritableDatabase();

        String query = "select tourpic3 from tours where id=?";

        // the result of this query is not used
        adapter.database.rawQuery(query, new String[]{String.valueOf(adapter.items.get(position).getTourId())}).close();

        // getPic3Path must not be null; only the empty string counts as no picture.
        if (adapter.items.get(position).getPic3Path().equals("")) {
            Intent intent = new Intent(adapter.activity, CombineMapAndPicCaptureTourAnother.class);
            intent.putExtra("FROM", "ACT");
            intent.putExtra("ID", adapter.items.get(position).getTourId());
            intent.putExtra("Img", "3");
            intent.putExtra("mode", "OF");
            adapter.activity.startActivity(intent);
        } else {
            final Dialog dialog = new Dialog(adapter.activity);
            // Has to come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_for_image_tour);
            dialog.show();
            ImageView mImage = (ImageView) dialog.findViewById(R.id.daily_image_view);
            dialog.show();
            File imgFile = new File(adapter.items.get(position).getPic3Path());
            if (imgFile.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                mImage.setImageBitmap(myBitmap);

            }

        }
    }
}
