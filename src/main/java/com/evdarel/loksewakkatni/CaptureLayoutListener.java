/*
 * Runs on every global layout pass of the given view, but writes the photo file only while the
 * activity's displayCount is below 2, and raises that count after each write. The saved path goes
 * into a static field on the activity. The button label depends on whether the activity was opened
 * from login.
 */
package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.File;
import java.io.FileOutputStream;

import com.evdarel.utils.AppUtils;

/*Saves a snapshot of the laid-out capture view as a JPEG and shows the
* check-in/check-out button*/

final class CaptureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private CombineMapAndPicCapture capture;
    private View view;
    private String filePath;

    CaptureLayoutListener(CombineMapAndPicCapture combineMapAndPicCapture, View view, String str) {
        this.capture = combineMapAndPicCapture;
        this.view = view;
        this.filePath = str;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.setDrawingCacheEnabled(true);
        this.view.buildDrawingCache();
        // When there is no latitude text yet, the location row is swapped for location_found_text
        // before the snapshot, so the saved image shows that view instead of empty coordinates.
        if (this.capture.latitudeText.getText().toString().equalsIgnoreCase("")) {
            this.capture.location_layout.setVisibility(View.GONE);
            this.capture.location_found_text.setVisibility(View.VISIBLE);
        }
        // The drawing cache is copied into a new bitmap, then scaled through AppUtils with 320 as
        // the size argument.
        Bitmap cacheBitmap = AppUtils.scaleBitmap(Bitmap.createBitmap(this.view.getDrawingCache()), 320.0f, true);
        try {
            File file = new File(this.filePath, CombineMapAndPicCapture.photoFileName);
            // Layout passes can repeat, so this check caps the writes at two. The third and later
            // passes save nothing.
            if (this.capture.displayCount < 2) {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    cacheBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // The bitmap is recycled only after compression, because compress still reads its
                // pixels.
                cacheBitmap.recycle();
                // The FROM value "LOGIN" shows the check-in label, and any other value shows
                // check-out.
                if (this.capture.getIntent().getStringExtra("FROM").equals("LOGIN")) {
                    this.capture.Capture.setText(this.capture.getResources().getString(R.string.check_in));
                } else {
                    this.capture.Capture.setText(this.capture.getResources().getString(R.string.check_out));
                }
                this.capture.Capture.setVisibility(View.VISIBLE);
                // Stored statically, so other code can read the path of the most recently saved
                // photo.
                CombineMapAndPicCapture.photoPath = file.getAbsolutePath();
                this.capture.displayCount++;
                Log.d("loadbitmap", "" + CombineMapAndPicCapture.photoPath);
                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
