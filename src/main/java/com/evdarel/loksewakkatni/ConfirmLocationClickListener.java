/*
 * Confirms the picked map position and moves on to the combined map-and-photo screen. It
 * reverse-geocodes the activity's latitude and longitude strings into a street address, then
 * passes the position, the address and the countdown value to that screen and closes the map
 * screen. It reads fields shared with LocateMeClickListener, MapReadyHandler and
 * LocationCountdownTimer, so latitude and longitude must already be filled by them.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

final class ConfirmLocationClickListener implements View.OnClickListener {

    private MapTrackingForActivity activity;

    ConfirmLocationClickListener(MapTrackingForActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // An empty latitude means there is no fix yet, so only the retry toast is shown.
            if(!this.activity.latitude.equalsIgnoreCase("")) {
                Geocoder geocoder = new Geocoder(this.activity, Locale.ENGLISH);
                double lat = Double.parseDouble(this.activity.latitude);
                double lng = Double.parseDouble(this.activity.longitude);

                List<Address> addresses = null;
                try {
                    // Asks for up to 10 matches. On IOException or when nothing matches,
                    // locationText keeps whatever it held before.
                    addresses = geocoder.getFromLocation(lat, lng, 10);
                }
                catch(IOException e) {
                    e.printStackTrace();
                }

                StringBuilder result = new StringBuilder();
                if(addresses != null && addresses.size() > 0) {
                    result.append(addresses.get(0).getAddressLine(0));
                    this.activity.locationText = result.toString();
                }

                Intent intent = new Intent(this.activity, CombineMapAndPicCapture.class);
                intent.putExtra("latitude", this.activity.latitude);
                intent.putExtra("longitude", this.activity.longitude);
                intent.putExtra("geoAddress", this.activity.locationText);
                // counterStart holds only the seconds part of the remaining time, because
                // LocationCountdownTimer reduces it modulo 60.
                intent.putExtra("time", this.activity.counterStart);
                intent.putExtra("FROM", this.activity.getIntent().getStringExtra("FROM"));
                this.activity.startActivity(intent);
                // Cancelling the timer stops its onFinish from opening HomeActivity after this
                // screen has already moved on.
                this.activity.countDownTimer.cancel();
                this.activity.finish();
                return;
            }

            Toast.makeText(this.activity, "Retry for location again, by click on location button", Toast.LENGTH_SHORT).show();
        }
        catch(NullPointerException e) {
            Toast.makeText(this.activity, "Retry for location again, by click on location button", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
