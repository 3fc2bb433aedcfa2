package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

import java.io.FileOutputStream;

final class CaptureSnapshotReadyCallback implements GoogleMap.SnapshotReadyCallback {
  private CombineMapAndPicCaptureActivity activity;

  CaptureSnapshotReadyCallback(CombineMapAndPicCaptureActivity activity) {
    this.activity = activity;
  }

  /**
   * Keeps the snapshot, writes it as PNG to a fixed path, then shows it. A failed write also skips
   * the display.
   */
  public final void onSnapshotReady(Bitmap bitmap) {
    activity.mapSnapshot = bitmap;
    try (FileOutputStream fout = new FileOutputStream("/sdcard/Currentlocation.png")) {
      activity.mapSnapshot.compress(Bitmap.CompressFormat.PNG, 90, fout);
      activity.map_view_image.setImageBitmap(activity.mapSnapshot);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
