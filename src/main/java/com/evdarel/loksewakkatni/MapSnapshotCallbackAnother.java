/*
 * Receives a map snapshot, keeps it as mapSnapshot on CombineMapAndPicCaptureTourAnother and shows
 * it in map_view_image. It then writes the snapshot as a PNG to a fixed file on external storage.
 */
package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

import java.io.FileOutputStream;

final class MapSnapshotCallbackAnother implements GoogleMap.SnapshotReadyCallback {
    private CombineMapAndPicCaptureTourAnother another;

    MapSnapshotCallbackAnother(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void onSnapshotReady (Bitmap snapshot) {
        another.mapSnapshot= snapshot;
        FileOutputStream out = null;
        another.map_view_image.setImageBitmap(another.mapSnapshot);
        try {
            out = new FileOutputStream("/sdcard/Currentlocation.png");
            // PNG is lossless, so the quality value 90 has no effect here.
            another.mapSnapshot.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // out stays null if opening the file failed, so close is only attempted on a stream
            // that was opened. Errors from writing or closing are printed and never rethrown.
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
