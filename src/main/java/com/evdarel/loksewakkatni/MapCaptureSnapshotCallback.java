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
     * Keeps the snapshot on the activity, writes it as PNG to a fixed path, then displays it. PNG
     * is lossless, so the 90 has no effect.
     */
    public final void onSnapshotReady(Bitmap bitmap) {
        capture.mapSnapshot = bitmap;
        try {
            FileOutputStream fout = new FileOutputStream("/sdcard/Currentlocation.png");
            capture.mapSnapshot.compress(Bitmap.CompressFormat.PNG, 90, fout);

            // If the write throws, this is skipped and the image view keeps its old content.
            capture.map_view_image.setImageBitmap(capture.mapSnapshot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
