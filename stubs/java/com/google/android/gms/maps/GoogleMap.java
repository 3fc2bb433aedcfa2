/*
 * Plain stand-in for Google Maps' GoogleMap, written from the app's calls, not the real library.
 * It belongs to one stand-in MapView and keeps the camera (centre and zoom) and the markers,
 * which the MapView draws.
 * - animateCamera/moveCamera: set the camera at once (no animation); the callback is ignored.
 * - getMyLocation: null until setMyLocationEnabled(true); then Android's LocationManager last
 *   known GPS fix, else the last known NETWORK fix, else null (also null without permission).
 * - snapshot: draws the MapView into a new Bitmap and calls back synchronously.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    /** Only ever passed as null by the app; the stand-in never calls it. */
    public interface CancelableCallback {
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    LatLng cameraTarget = new LatLng(0, 0);
    float cameraZoom = 2f;
    private boolean myLocationEnabled;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Location getMyLocation() {
        if (!myLocationEnabled) {
            return null;
        }
        LocationManager manager = (LocationManager) mapView.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gps != null) {
                return gps;
            }
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = update.zoom;
        }
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        int width = mapView.getWidth();
        int height = mapView.getHeight();
        boolean laidOut = width > 0 && height > 0;
        if (!laidOut) {
            width = MapView.UNLAID_SNAPSHOT_WIDTH;
            height = MapView.UNLAID_SNAPSHOT_HEIGHT;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (laidOut) {
            mapView.draw(canvas);
        } else {
            mapView.drawMap(canvas, width, height);
        }
        callback.onSnapshotReady(bitmap);
    }
}
