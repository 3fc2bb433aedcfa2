package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

import java.io.FileOutputStream;

final class TourMapSnapshotCallback implements GoogleMap.SnapshotReadyCallback {
    private CombineMapAndPicCaptureTour tour;

    TourMapSnapshotCallback(CombineMapAndPicCaptureTour tour){
        this.tour = tour;
    }

    @Override
    public final void onSnapshotReady (Bitmap snapshot) {
        tour.previewBitmap= snapshot;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream("/sdcard/Currentlocation.png");
            tour.previewBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            tour.map_view_image.setImageBitmap(tour.previewBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
