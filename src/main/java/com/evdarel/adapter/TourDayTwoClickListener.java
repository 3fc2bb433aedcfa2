/*
 * Handles a tap on one of a tour's image slots. When the slot has no image URL it measures the
 * days from the tour date to today in shared TourAdapter fields. Only on the tour date does it
 * then open CombineMapAndPicCaptureTourAnother with Img "2". When it has a URL it shows that image
 * in a dialog via Picasso.
 */
package com.evdarel.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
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

final class TourDayTwoClickListener implements View.OnClickListener {

    private int position;
    private String imageUrl;
    private TourAdapter adapter;

    TourDayTwoClickListener(TourAdapter adapter, String imageUrl, int position) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        if (imageUrl.equals("")) {
            try {
                String tourDate = ((Tour) adapter.items.get(position)).getTourDate();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // Formatting and reparsing today drops the time of day, so both values are local
                // midnights.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().getTimeInMillis());
                adapter.endDate = simpleDateFormat.parse(tourDate);
                adapter.startDate = simpleDateFormat.parse(currentDate);
                Log.e("1-", adapter.endDate + "..2-" + adapter.startDate);
                // Positive when the tour date is past: a tour dated yesterday gives 86,400,000 ms
                // here.
                long diff = adapter.startDate.getTime() - adapter.endDate.getTime();
                // Whole days, rounded so a 23-hour daylight-saving gap (0.958 days) still counts
                // as 1; a future tour date gives a negative count.
                adapter.endMillis = Math.round((double) diff / (24 * 60 * 60 * 1000));
                // Minutes of diff modulo 60, which is 0 whenever diff is a whole number of hours.
                adapter.startMillis = ((diff / (60 * 1000)) % 60);


            } catch (ParseException e) {
                // The adapter fields keep their earlier values after a parse failure, so the
                // check below is skipped and capture is not opened.
                e.printStackTrace();
                return;
            }
            // Capture is only opened on the tour's own date
            if (adapter.endMillis == 0) {
                Intent intent = new Intent(adapter.activity, CombineMapAndPicCaptureTourAnother.class);
                intent.putExtra("FROM", "ACT");
                intent.putExtra("ID", ((Tour) adapter.items.get(position)).getId());
                intent.putExtra("Img", "2");
                intent.putExtra("mode", "OL");
                adapter.activity.startActivity(intent);
            }
        } else if (!imageUrl.equals("")) {
            // With a URL a title-less dialog opens and Picasso fills the image view
            // asynchronously, so the dialog may show empty at first.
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
