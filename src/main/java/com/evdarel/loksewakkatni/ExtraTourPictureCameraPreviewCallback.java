/*
 * Turns each camera preview frame into a 400 by 300 bitmap and passes it to showCapturedImage on
 * CombineMapAndPicCaptureTourAnother. A static busy flag lets only one frame be processed at a
 * time. The frame buffer is handed back to the camera once the bitmap has been shown.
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

final class ExtraTourPictureCameraPreviewCallback implements Camera.PreviewCallback {
    private CombineMapAndPicCaptureTourAnother another;

    ExtraTourPictureCameraPreviewCallback(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera){
        if (data == null) {
            Log.w("camera", "frame is null! skipping");
            return;
        }

        // captureFlag is a static busy flag. It is set here and cleared at the end, so a frame
        // arriving mid-processing is dropped.
        if (CombineMapAndPicCaptureTourAnother.captureFlag) {
            Log.e("camera", "processing in progress.... dropping frame");
            return;
        }
        CombineMapAndPicCaptureTourAnother.captureFlag = true;

        // Cleared on the first frame that gets past the busy check, which marks that preview data
        // has arrived.
        if (another.firstLaunch) {
            another.firstLaunch = false;
        }

        Camera.Parameters parameters = camera.getParameters();
        int w = parameters.getPreviewSize().width;
        int h = parameters.getPreviewSize().height;
        int format = parameters.getPreviewFormat();

        // Wraps the raw bytes with the preview's own format and size so they can be compressed.
        // Passing null for strides lets YuvImage compute the default strides.
        YuvImage image = new YuvImage(
                data,
                format,
                w,
                h,
                null
        );

        ByteArrayOutputStream ms = new ByteArrayOutputStream();
        // The whole frame is compressed to JPEG at quality 50 and then decoded, which yields a
        // Bitmap from the YUV data.
        image.compressToJpeg(new Rect(0, 0, w, h), 50, ms);
        byte[] tmp = ms.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(tmp, 0, tmp.length);
        // The bitmap is scaled to a fixed 400x300 regardless of aspect ratio, with filtering off.
        // For example, a 640x480 preview shrinks by a factor of 1.6 on both axes.
        bmp = Bitmap.createScaledBitmap(bmp, 400, 300, false);

        Log.d("time",""+ SystemClock.uptimeMillis());
        long time = SystemClock.currentThreadTimeMillis();
        another.showCapturedImage(bmp);
        // Logs the thread CPU time spent inside showCapturedImage.
        Log.d("time",""+ (SystemClock.currentThreadTimeMillis()-time));
        if (camera != null) {
            // Returns the byte array so the camera can refill it for a later frame when callback
            // buffers are in use.
            camera.addCallbackBuffer(data);
        }

        CombineMapAndPicCaptureTourAnother.captureFlag = false;
    }
}
