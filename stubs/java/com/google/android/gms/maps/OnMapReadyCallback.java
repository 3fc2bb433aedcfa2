/*
 * Plain stand-in for Google Maps' OnMapReadyCallback, written from the app's calls, not the real
 * library. Receives the GoogleMap from MapView/SupportMapFragment.getMapAsync.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
