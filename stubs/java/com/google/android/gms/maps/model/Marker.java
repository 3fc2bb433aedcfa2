/*
 * Plain stand-in for Google Maps' Marker, written from the app's calls, not the real library.
 * A marker placed by GoogleMap.addMarker; the stand-in MapView draws it at its position.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
