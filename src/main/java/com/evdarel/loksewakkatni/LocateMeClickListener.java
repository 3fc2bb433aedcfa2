/*
 * Refreshes the current position when the locate button is pressed. It asks the activity to load a
 * location and copies the map's my-location fix into the shared latitude and longitude strings. It
 * then zooms the camera there, reverse-geocodes the point, and shows either the address or the raw
 * coordinates. A missing fix or an unparsable number is caught and only printed, and the text
 * shown earlier stays.
 */
package com.evdarel.loksewakkatni;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

final class LocateMeClickListener implements View.OnClickListener {

    private MapTrackingForActivity activity;

    LocateMeClickListener(MapTrackingForActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadLocation();
        try {
            // getMyLocation returns null when the map has no fix, which throws the
            // NullPointerException caught below. A latitude of exactly 0 is treated as no usable
            // fix, and the camera is not moved.
            if(this.activity.map.getMyLocation().getLatitude() == 0) {
                Log.d("map in 1", "" + this.activity.map.getMyLocation().getLatitude());
            }
            else {
                Log.d("map in 2", "" + this.activity.map.getMyLocation().getLatitude());
                this.activity.latitude = String.valueOf(this.activity.map.getMyLocation().getLatitude());
                this.activity.longitude = String.valueOf(this.activity.map.getMyLocation().getLongitude());
                new LatLng(Double.parseDouble(this.activity.latitude), Double.parseDouble(this.activity.longitude));
                // Zoom level 20, animated over 2000 ms, with no completion callback.
                this.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(this.activity.latitude), Double.parseDouble(this.activity.longitude)), 20), 2000, null);
            }

            // The fields are written again here whichever branch ran above, so a fix at latitude 0
            // is still stored and geocoded.
            this.activity.latitude = String.valueOf(this.activity.map.getMyLocation().getLatitude());
            this.activity.longitude = String.valueOf(this.activity.map.getMyLocation().getLongitude());

            if(!this.activity.latitude.equals("")) {
                Geocoder geocoder = new Geocoder(this.activity, Locale.ENGLISH);
                double lat = Double.parseDouble(this.activity.latitude);
                double lng = Double.parseDouble(this.activity.longitude);
                List<Address> addresses = null;
                try {
                    // Up to 10 matches are requested and only the first line of the first match is
                    // kept. With no match, address keeps its previous value.
                    addresses = geocoder.getFromLocation(lat, lng, 10);
                }
                catch(IOException e) {
                    e.printStackTrace();
                }

                StringBuilder result = new StringBuilder();
                if(addresses != null) {
                    if(addresses.size() > 0) {
                        result.append(addresses.get(0).getAddressLine(0));
                        this.activity.address = result.toString();
                    }
                }
            }

            // Shows the address when one is known, otherwise the coordinates as "lat , lng", e.g.
            // "27.7 , 85.3".
            if(!this.activity.address.equalsIgnoreCase("")) {
                this.activity.current_location.setText(this.activity.address);
            }
            else {
                this.activity.current_location.setText(this.activity.latitude + " , " + this.activity.longitude);
            }
        }
        catch(NullPointerException e) {
            e.printStackTrace();
        }
        catch(NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
