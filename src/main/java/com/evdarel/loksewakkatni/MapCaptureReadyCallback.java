/*
 * Sets up a fixed-view map for CombineMapAndPicCapture. It stores the map on the activity, turns
 * off scrolling, zoom controls and zoom gestures, then centres at zoom 14 and places a marker at
 * the intent's "latitude" and "longitude" extras. No catch surrounds the parsing, so a missing or
 * non-numeric extra throws out of onMapReady.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

final class MapCaptureReadyCallback implements OnMapReadyCallback {
  private CombineMapAndPicCapture capture;

  MapCaptureReadyCallback(CombineMapAndPicCapture activity) {
    this.capture = activity;
  }

  public final void onMapReady(GoogleMap map) {
    capture.googleMap = map;

    capture.googleMap.getUiSettings().setScrollGesturesEnabled(false);
    map.getUiSettings().setZoomControlsEnabled(false);
    map.getUiSettings().setZoomGesturesEnabled(false);
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(capture.getIntent().getStringExtra("latitude")), Double.parseDouble(capture.getIntent().getStringExtra("longitude"))), 14), 2000, null);
    map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(capture.getIntent().getStringExtra("latitude")), Double.parseDouble(capture.getIntent().getStringExtra("longitude")))));
  }
}
