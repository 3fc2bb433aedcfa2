/*
 * Plain stand-in for Google Maps' CameraUpdate, written from the app's calls, not the real
 * library. A target position and, optionally, a zoom level (NaN keeps the current zoom).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
