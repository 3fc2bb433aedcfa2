/*
 * Receives a map snapshot, keeps it as previewBitmap on CombineMapAndPicCaptureTour and displays
 * it in map_view_image. It then writes the snapshot as a PNG to a fixed file on external storage.
 */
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
        tour.map_view_image.setImageBitmap(tour.previewBitmap);
        try {
            out = new FileOutputStream("/sdcard/Currentlocation.png");
            // PNG is lossless, so the quality value 90 is ignored.
            tour.previewBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // out is null when opening the file failed, so close is only attempted on an opened
            // stream. Errors are printed and never rethrown.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
