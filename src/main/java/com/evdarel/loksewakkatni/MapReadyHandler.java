/*
 * Sets up the map once it is ready. It stores the map on the activity for the other listeners and
 * turns on the my-location layer. It then centres the camera at zoom 14 on either the position
 * already held in the activity or the map's current fix. It shows the address or the raw
 * coordinates and enables the locate button only when a non-zero fix is found. Missing fixes and
 * unparsable numbers are caught and printed.
 */
package com.evdarel.loksewakkatni;

import android.util.Log;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class MapReadyHandler implements OnMapReadyCallback {

    private MapTrackingForActivity activity;
    private Button locateButton;

    MapReadyHandler(MapTrackingForActivity activity, Button locateButton) {
        super();
        this.activity = activity;
        this.locateButton = locateButton;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored first so that LocateMeClickListener and ConfirmLocationClickListener work with
        // this map instance.
        this.activity.map = googleMap;
        this.activity.map.setMyLocationEnabled(true);
        try {
            // An empty latitude means no position has been supplied yet, so the map's own fix is
            // used.
            if(this.activity.latitude.equalsIgnoreCase("")) {
                // getMyLocation can be null right after the layer is enabled. The resulting
                // NullPointerException is caught below, and the button state is left unchanged.
                if(this.activity.map.getMyLocation().getLatitude() != 0) {
                    this.activity.latitude = String.valueOf(this.activity.map.getMyLocation().getLatitude());
                    this.activity.longitude = String.valueOf(this.activity.map.getMyLocation().getLongitude());
                    this.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(this.activity.latitude), Double.parseDouble(this.activity.longitude)), 14), 2000, null);
                    Log.d("map in 2", "" + this.activity.map.getMyLocation().getLatitude());
                    new LatLng(Double.parseDouble(this.activity.latitude), Double.parseDouble(this.activity.longitude));
                    this.locateButton.setEnabled(true);
                }
                else {
                    Log.d("map in 1", "" + this.activity.map.getMyLocation().getLatitude());
                    // A zero latitude counts as no fix: the locate button is disabled and nothing
                    // is displayed.
                    this.locateButton.setEnabled(false);
                    return;
                }

                if(!this.activity.address.equalsIgnoreCase("")) {
                    this.activity.current_location.setText(this.activity.address);
                }
                else {
                    this.activity.current_location.setText(this.activity.latitude + " , " + this.activity.longitude);
                }
            }
            else {
                // A position already held in the activity is shown as it is, without reading the
                // map's fix.
                this.activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(this.activity.latitude), Double.parseDouble(this.activity.longitude)), 14), 2000, null);
                if(this.activity.address.equalsIgnoreCase("")) {
                    this.activity.current_location.setText(this.activity.latitude + " , " + this.activity.longitude);
                }
                else {
                    this.activity.current_location.setText(this.activity.address);
                }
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
