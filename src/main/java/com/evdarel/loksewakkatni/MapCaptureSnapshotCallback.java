package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

import java.io.FileOutputStream;

final class MapCaptureSnapshotCallback implements GoogleMap.SnapshotReadyCallback {
    private CombineMapAndPicCapture capture;

    MapCaptureSnapshotCallback(CombineMapAndPicCapture activity) {
        this.capture = activity;
    }

    /**
     * Keeps the snapshot on the activity, displays it, then writes it as PNG to a fixed path. PNG
     * is lossless, so the 90 has no effect.
     */
    public final void onSnapshotReady(Bitmap bitmap) {
        capture.mapSnapshot = bitmap;
        capture.map_view_image.setImageBitmap(capture.mapSnapshot);
        try (FileOutputStream fout = new FileOutputStream("/sdcard/Currentlocation.png")) {
            capture.mapSnapshot.compress(Bitmap.CompressFormat.PNG, 90, fout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
