/*
 * Handles a click on a TourShowAdapter row for picture 2. An empty image URL leads to a same-day
 * check of the row's JSON "dateyear" against today, and only a match opens the capture screen with
 * the tour id, notes and picture number. A non-empty URL opens a Picasso preview dialog instead.
 * Dates and differences go into fields shared on the adapter, so they reflect whichever listener
 * ran last.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

final class TourDateActivityClickListener implements View.OnClickListener {
    private TourShowAdapter adapter;
    private String imageUrl;
    private int position;

    TourDateActivityClickListener(TourShowAdapter adapter, String imageUrl, int position) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The URL alone picks the branch: "" starts the date check and anything else previews it.
        // A null URL throws.
        if (imageUrl.equals("")) {
            try {
                String date = adapter.items.get(position).getString("dateyear");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.ENGLISH);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance();
                // Formatting now and parsing it back with the same pattern truncates today to
                // local midnight, the same way "dateyear" parses. The difference is therefore a
                // multiple of a day, except across a clock shift.
                String currentDate = simpleDateFormat1.format(calendar.getTimeInMillis());
                // A "dateyear" that cannot be parsed as yyyy-MM-dd throws ParseException, and the
                // click then does nothing.
                adapter.endDate = simpleDateFormat.parse(date);
                adapter.startDate = simpleDateFormat.parse(currentDate);
                // Logs both parsed dates at error level on every such click.
                Log.e("1-", String.valueOf(adapter.endDate) + "..2-" + String.valueOf(adapter.startDate));
                long difference = adapter.startDate.getTime() - adapter.endDate.getTime();
                // minutes part and whole days between the tour date and today
                adapter.startMillis = difference / 60000L % 60L;
                // Rounding absorbs a 23- or 25-hour day: 90000000 ms is 1.04 days, which rounds to
                // 1, so a one-day gap still counts as 1.
                adapter.endMillis = Math.round((double) difference / 86400000L);

            } catch (JSONException e) {
                e.printStackTrace();
                return;
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            // Zero only when the tour date is today. A failed lookup or parse returns above, so
            // endMillis always comes from this click.
            if (adapter.endMillis == 0) {
                Intent intent = new Intent(adapter.activity, CombineMapAndPicCaptureTourAnother.class);
                intent.putExtra("FROM", "ACT");
                try {
                    // "ID" is added first, so a missing "notes" key only leaves out the notes;
                    // the activity still starts.
                    intent.putExtra("ID", adapter.items.get(position).getString("id"));
                    intent.putExtra("notes", adapter.items.get(position).getString("notes"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Picture number "2"; the matching listener for picture 3 sends "3".
                intent.putExtra("Img", "2");
                adapter.activity.startActivity(intent);
            }
        } else {
            // The preview ignores the date, so a stored picture opens on any day.
            final Dialog dialog = new Dialog(adapter.activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_for_image_tour);
            dialog.show();
            ImageView mImage = (ImageView) dialog.findViewById(R.id.daily_image_view);
            dialog.show();
            if (!imageUrl.equals("")) {
                Picasso.with(adapter.activity).load(imageUrl).into(mImage);
            }
        }


    }
}
