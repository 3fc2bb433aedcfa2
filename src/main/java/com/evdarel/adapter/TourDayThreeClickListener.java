/*
 * Handles a tap on one of a tour's image slots. With no image URL it compares the tour date with
 * today and stores the dates and results in shared TourAdapter fields. Only on the tour date does
 * it then open CombineMapAndPicCaptureTourAnother with Img "3". With a URL it shows that image in
 * a dialog through Picasso.
 */
package com.evdarel.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evdarel.loksewakkatni.CombineMapAndPicCaptureTourAnother;
import com.evdarel.loksewakkatni.R;
import com.evdarel.model.Tour;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class TourDayThreeClickListener implements View.OnClickListener {

    private String imageUrl;
    private int position;
    private TourAdapter adapter;

    TourDayThreeClickListener(TourAdapter adapter, String imageUrl, int position) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        if (imageUrl.equals(""))
        {
            try {
                String tourDate = ((Tour) adapter.items.get(position)).getTourDate();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // Today is formatted and reparsed so both dates are local midnights, and their
                // difference is whole days apart from daylight-saving shifts.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis());
                adapter.endDate = simpleDateFormat.parse(tourDate);
                adapter.startDate = simpleDateFormat.parse(currentDate);
                long diff = adapter.startDate.getTime() - adapter.endDate.getTime();
                // Rounding absorbs a one-hour shift: a 23-hour gap gives 82,800,000 / 86,400,000 =
                // 0.958, stored as 1. A tour date one day ahead gives -1.
                adapter.endMillis = Math.round((double) diff / (24 * 60 * 60 * 1000));
                // Minutes of the difference modulo 60, which is 0 whenever the difference is a
                // whole number of hours.
                adapter.startMillis = ((diff / (60 * 1000)) % 60);


            } catch (ParseException e) {
                // After a parse failure the adapter keeps its previous dates and counts, and no
                // capture is opened.
                e.printStackTrace();
                return;
            }
            // Capture is only opened on the tour's own date
            if (adapter.endMillis == 0) {
                Intent intent = new Intent(adapter.activity, CombineMapAndPicCaptureTourAnother.class);
                intent.putExtra("FROM", "ACT");
                intent.putExtra("ID", ((Tour) adapter.items.get(position)).getId());
                intent.putExtra("mode", "OL");
                intent.putExtra("Img","3");
                adapter.activity.startActivity(intent);
            }
        }
        else if (!imageUrl.equals("")) {
        // A URL opens a title-less dialog, and Picasso loads the image into it asynchronously.
        Dialog imageDialog = new Dialog(adapter.activity);
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageDialog.setContentView(R.layout.dialog_for_image_tour);
        imageDialog.show();
        ImageView imageView = (ImageView) imageDialog.findViewById(R.id.daily_image_view);
        imageDialog.show();
        if (!imageUrl.equals("")) {

            Picasso.with(adapter.activity).load(imageUrl).into(imageView);

        }
        }
    }
}
