/*
 * Map-ready handler for CombineMapAndPicCaptureTour. It stores the map and, when fine or coarse
 * location permission is granted, enables the my-location layer, records mapRoot and animates over
 * 2000 ms to the tour's latitude and longitude. The first animation uses zoom 14; a second one at
 * zoom 20 follows when the current latitude is nonzero.
 */
package com.evdarel.loksewakkatni;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class TourMapReadyCallback implements OnMapReadyCallback {
    private CombineMapAndPicCaptureTour tour;

    TourMapReadyCallback(CombineMapAndPicCaptureTour tour){
        this.tour = tour;
    }

    @Override
    public final void onMapReady (GoogleMap googleMap) {
        tour.map = googleMap;
        // If both permissions are missing, the method returns early: the map is kept, but neither
        // the location layer nor the camera move is set up.
        if (ActivityCompat.checkSelfPermission(tour, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(tour, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        // Any NullPointerException in this block, whether from the child view lookup or from a
        // missing location, is caught and ends the remaining steps.
        try {
            // look up the map's built-in child view by its id
            tour.mapRoot = (((View) tour.mMapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")));
            // Unparseable coordinate strings throw NumberFormatException here, which skips both
            // animations.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(tour.latitude),Double.parseDouble(tour.longitude)), 14.0f),2000, null);
            // getMyLocation is null until a fix exists. The NullPointerException that follows is
            // caught, so the zoom-14 move is the one that remains.
            if(tour.map.getMyLocation().getLatitude()!=0){
                Log.d("map in 2",""+tour.map.getMyLocation().getLatitude());
                LatLng target = new LatLng(Double.parseDouble(tour.latitude),Double.parseDouble(tour.longitude));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(tour.latitude),Double.parseDouble(tour.longitude)), 20.0f),2000, null);
            }else
            {
                Log.d("map in 1",""+tour.map.getMyLocation().getLatitude());
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }
}
