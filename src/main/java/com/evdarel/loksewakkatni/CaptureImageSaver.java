/*
 * Once a view has been laid out, saves a snapshot of it as a JPEG in saveDir. It then stores the
 * file's absolute path in statusMessage on CombineMapAndPicCaptureTourAnother and shows the
 * Capture button labelled add_tour.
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

final class CaptureImageSaver implements ViewTreeObserver.OnGlobalLayoutListener {
    private CombineMapAndPicCaptureTourAnother another;
    private View view;
    private String saveDir;

    CaptureImageSaver(CombineMapAndPicCaptureTourAnother another, View view, String saveDir){
        this.another = another;
        this.view = view;
        this.saveDir = saveDir;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters itself first so the save happens once; without this, every
        // later layout pass would write another file.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // createBitmap copies the drawing cache, and the copy is then passed with 320 to
        // AppUtils.scaleBitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        bitmap = AppUtils.scaleBitmap(bitmap, 320.0F, true);
        // Any exception during the save is only printed, so statusMessage and Capture keep their
        // previous state.
        try
        {
            // The millisecond timestamp gives each save its own file name.
            File file = new File(saveDir, "photo_ticket_"+ new Date().getTime() + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing the stream in finally releases the file even if compress throws.
                fos.close();
            }
            // Recycling frees the pixels after the write, so the bitmap must not be used after
            // this point.
            bitmap.recycle();
            another.statusMessage = file.getAbsolutePath();
            Log.d("loadbitmap", ""+ another.statusMessage);
            another.Capture.setVisibility(View.VISIBLE);
            another.Capture.setText(another.getResources().getString(R.string.add_tour));
        }
        catch (Exception e){ e.printStackTrace(); }
    }
}
