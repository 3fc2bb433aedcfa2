/*
 * Stores the ready map on the capture activity, turns on the my-location layer, and animates to
 * the activity's latitude and longitude strings at zoom 14. If the map already reports its own
 * location with a non-zero latitude, it animates again to the same point at zoom 20. A null
 * location or an unparsable coordinate string ends the method through the catch blocks, with only
 * a printed trace.
 */
package com.evdarel.loksewakkatni;

import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class CaptureMapReadyCallback implements OnMapReadyCallback {
  private CombineMapAndPicCaptureActivity activity;

  CaptureMapReadyCallback(CombineMapAndPicCaptureActivity activity) {
    this.activity = activity;
  }

  public final void onMapReady(GoogleMap googleMap) {
    activity.map = googleMap;
    activity.map.setMyLocationEnabled(true);
    LatLng latLng;
    try {
      activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
          new LatLng(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude)), 14), 2000, null);
      // getMyLocation returns null before any fix, which throws here and lands in the
      // NullPointerException catch.
      if (activity.map.getMyLocation().getLatitude() != 0) {
        Log.d("map in 2", "" + activity.map.getMyLocation().getLatitude());
        latLng = new LatLng(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude));
        googleMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(Double.parseDouble(activity.latitude),
                        Double.parseDouble(activity.longitude)), 20),
                2000, null);
      } else {
        Log.d("map in 1", "" + activity.map.getMyLocation().getLatitude());
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }catch (NumberFormatException e){
      e.printStackTrace();
    }
  }
}
