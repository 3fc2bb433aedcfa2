/*
 * Starts the capture activity's camera preview once the preview surface has a size. Only
 * surfaceChanged acts: it sizes the preview to the surface's width and height and then starts it.
 */
package com.evdarel.loksewakkatni;

import android.view.SurfaceHolder;

final class CaptureSurfaceCallback implements SurfaceHolder.Callback {
  private CombineMapAndPicCaptureActivity activity;

  CaptureSurfaceCallback(CombineMapAndPicCaptureActivity activity) {
    this.activity = activity;
  }

  public final void surfaceCreated(SurfaceHolder holder) {
  }

  public final void surfaceDestroyed(SurfaceHolder holder) {
  }

  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    activity.initPreview(width, height);

    try {
      // A failure to start is printed and swallowed, which leaves the surface without a preview.
      activity.startPreview();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
