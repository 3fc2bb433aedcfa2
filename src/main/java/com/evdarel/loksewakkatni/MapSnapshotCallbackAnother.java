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
        try {
            out = new FileOutputStream("/sdcard/Currentlocation.png");
            another.mapSnapshot.compress(Bitmap.CompressFormat.PNG, 90, out);
            another.map_view_image.setImageBitmap(another.mapSnapshot);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
