/*
 * Once the view has been laid out, captures it as a bitmap and saves it as a JPEG in saveDir. It
 * records the absolute path in imagePath on CombineMapAndPicCaptureTour, then shows the Capture
 * button with the add_tour label.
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

final class TicketImageSaver implements ViewTreeObserver.OnGlobalLayoutListener {
    private CombineMapAndPicCaptureTour tour;
    private View view;
    private String saveDir;

    TicketImageSaver(CombineMapAndPicCaptureTour tour, View view, String saveDir){
        this.tour = tour;
        this.view = view;
        this.saveDir = saveDir;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed first so the capture runs only once; otherwise each later layout
        // pass would save another image.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // createBitmap copies the drawing cache, and AppUtils.scaleBitmap is then applied to the
        // copy with 320.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        bitmap = AppUtils.scaleBitmap(bitmap, 320.0F, true);

        // A failed write is only printed, so imagePath and the Capture button keep their previous
        // state.
        try
        {
            // The millisecond timestamp in the name gives each save its own file.
            File file = new File(saveDir, "photo_ticket_"+ new Date().getTime() + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            try
            {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            finally
            {
                // Closing in finally releases the file even when compress throws.
                fos.close();
            }
            // Recycling frees the bitmap's pixels, so it must not be drawn again after this point.
            bitmap.recycle();

            // remember the saved image and show the add button
            tour.imagePath = file.getAbsolutePath();
            Log.d("loadbitmap", ""+tour.imagePath);
            tour.Capture.setVisibility(View.VISIBLE);
            tour.Capture.setText(tour.getResources().getString(R.string.add_tour));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
