/*
 * Snapshots a laid-out view into a JPEG at a given path. On each global layout pass it copies the
 * view's drawing cache and scales it with AppUtils.scaleBitmap using 380 and true. It writes the
 * result at quality 100 over the path and stores that file's absolute path in the activity's
 * filePath; a write error is only printed.
 */
package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileOutputStream;

import com.evdarel.utils.AppUtils;

final class ViewToFileSaver implements ViewTreeObserver.OnGlobalLayoutListener {
    private CapturePictureForAddressActivity activity;
    private View view;
    private String filePath;

    ViewToFileSaver(CapturePictureForAddressActivity activity, View view, String filePath) {
        this.activity = activity;
        this.view = view;
        this.filePath = filePath;
    }

    public final void onGlobalLayout() {
        // Render the laid-out view and write it to the given file as JPEG
        this.view.setDrawingCacheEnabled(true);
        this.view.buildDrawingCache();
        Bitmap bitmap = AppUtils.scaleBitmap(Bitmap.createBitmap(this.view.getDrawingCache()), 380.0F, true);
        try {
            File file = new File(this.filePath);
            FileOutputStream stream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            bitmap.recycle();
            // Reached only after the JPEG was written and closed without an exception.
            this.activity.filePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
