/*
 * Callback for a GoogleMap snapshot request that hands the captured map image to the capture
 * activity and saves it to storage.
 */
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
   * Keeps the snapshot, shows it, then writes it as PNG to a fixed path.
   */
  public final void onSnapshotReady(Bitmap bitmap) {
    // The image is stored and displayed before the file write, so a failed write still leaves it
    // on screen.
    activity.mapSnapshot = bitmap;
    activity.map_view_image.setImageBitmap(activity.mapSnapshot);
    // try-with-resources closes the stream even when compress throws; any exception is only
    // printed.
    try (FileOutputStream fout = new FileOutputStream("/sdcard/Currentlocation.png")) {
      activity.mapSnapshot.compress(Bitmap.CompressFormat.PNG, 90, fout);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
