/*
 * Map-ready handler for CombineMapAndPicCaptureTourAnother. It stores the map, turns on the
 * my-location layer and animates over 2000 ms to the activity's latitude and longitude strings at
 * zoom 14. It then animates again to the same point at zoom 20 once the map reports a location
 * with a nonzero latitude.
 */
package com.evdarel.loksewakkatni;

import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class MapReadyCallbackAnother implements OnMapReadyCallback {
    private CombineMapAndPicCaptureTourAnother another;

    MapReadyCallbackAnother(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        another.googleMap = googleMap;
        googleMap.setMyLocationEnabled(true);
        try {
            // A null coordinate string throws NullPointerException and a non-numeric one throws
            // NumberFormatException. Both are caught below, and the camera stays where it was.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(another.latitude),Double.parseDouble(another.longitude)), 14.0f),2000, null);
            // getMyLocation returns null before a fix. The resulting NullPointerException is
            // caught, so only the zoom-14 animation takes effect.
            if(another.googleMap.getMyLocation().getLatitude()!=0){
                Log.d("map in 2",""+another.googleMap.getMyLocation().getLatitude());
                LatLng target = new LatLng(Double.parseDouble(another.latitude),Double.parseDouble(another.longitude));
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(another.latitude),Double.parseDouble(another.longitude)), 20.0f),2000, null);
            }else
            {
                Log.d("map in 1",""+another.googleMap.getMyLocation().getLatitude());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }
}
