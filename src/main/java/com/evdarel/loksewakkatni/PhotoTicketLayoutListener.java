/*
 * Turns the laid-out view into an image file and then enables the next step. The listener
 * unregisters itself first, so later layout passes write no further files. imagePath is set and
 * the Capture button changed only after the JPEG has been written and closed, so a failure
 * anywhere in the write leaves both as they were.
 */
package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import com.evdarel.utils.AppUtils;

/**
 * After the first layout pass, saves the view as a JPEG photo ticket in directory. It then shows
 * the capture button for adding an activity.
 */
final class PhotoTicketLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private CombineMapAndPicCaptureActivity activity;
  private View view;
  private String directory;

  PhotoTicketLayoutListener(CombineMapAndPicCaptureActivity activity, View view, String directory) {
    this.activity = activity;
    this.view = view;
    this.directory = directory;
  }

  public final void onGlobalLayout() {
    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());

    Bitmap objBitmap = AppUtils.scaleBitmap(bm, 320.0F, true);

    try {
      // The millisecond timestamp gives each ticket its own name; two writes in the same
      // millisecond would use the same file.
      File file = new File(directory, "photo_ticket_" + new Date().getTime() + ".jpg");
      FileOutputStream fOutputStream = new FileOutputStream(file);
      try {
        objBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
        fOutputStream.flush();
      } finally {
        // Closing in finally releases the file even when compress or flush throws.
        fOutputStream.close();
      }
      // The scaled copy is recycled only once it has been written; it is not used afterwards.
      objBitmap.recycle();

      activity.imagePath = file.getAbsolutePath();
      Log.d("loadbitmap", activity.imagePath + "");
      activity.Capture.setVisibility(View.VISIBLE);
      activity.Capture.setText(activity.getResources().getString(R.string.add_activity));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
