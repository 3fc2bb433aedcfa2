/*
 * Converts each camera preview frame into a small bitmap for CombineMapAndPicCaptureTour's
 * showCapturedPicture. The static locationChecked flag is set while a frame is being handled, so
 * frames arriving in that time are dropped. When display is done, the frame buffer is returned to
 * the camera and the flag is lowered again.
 */
package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;

final class TourCameraPreviewCallback implements Camera.PreviewCallback {
  private CombineMapAndPicCaptureTour tour;

  TourCameraPreviewCallback(CombineMapAndPicCaptureTour tour) {
    this.tour = tour;
  }

  public final void onPreviewFrame(byte[] data, Camera camera) {
    if (data == null) {
      Log.w("camera", "frame is null! skipping");
    } else if (CombineMapAndPicCaptureTour.locationChecked) {
      // a previous frame is still being processed
      Log.e("camera", "processing in progress.... dropping frame");
    } else {
      // Set before any work and cleared as the final step of this branch, so at most one frame is
      // converted at a time.
      CombineMapAndPicCaptureTour.locationChecked = true;
      if (tour.allowSnapshot) {
        tour.allowSnapshot = false;
      }
      Camera.Parameters parameters = camera.getParameters();
      int width = parameters.getPreviewSize().width;
      int height = parameters.getPreviewSize().height;
      // The raw bytes are described by the camera's current preview format and size; a quality-50
      // JPEG round trip converts the YUV data into a decodable Bitmap.
      YuvImage yuv = new YuvImage(data, parameters.getPreviewFormat(), width, height, null);

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      yuv.compressToJpeg(new Rect(0, 0, width, height), 50, out);

      byte[] bytes = out.toByteArray();
      Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      // Always scaled to 400×300 without filtering, whatever the preview's aspect ratio.
      bmp = Bitmap.createScaledBitmap(bmp, 400, 300, false);

      Log.d("time", "" + SystemClock.uptimeMillis());
      long start = SystemClock.currentThreadTimeMillis();
      tour.showCapturedPicture(bmp);
      Log.d("time", "" + (SystemClock.currentThreadTimeMillis() - start));

      if (camera != null) {
        // Returning the array lets the camera write a later frame into it.
        camera.addCallbackBuffer(data);
      }

      CombineMapAndPicCaptureTour.locationChecked = false;
    }
  }
}
