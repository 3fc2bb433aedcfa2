/*
 * Turns one live camera preview frame into a small rotated bitmap and hands it to the capture
 * activity. A static busy flag on the activity drops any frame that arrives while an earlier frame
 * is still being handled, so frames are never queued. Each accepted frame is compressed to JPEG,
 * decoded, scaled and rotated. The raw buffer is then handed back to the camera so it can be
 * refilled.
 */
package com.evdarel.loksewakkatni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;

//camera preview
final class CameraPreviewCallback implements Camera.PreviewCallback {
    private CombineMapAndPicCapture capture;

    CameraPreviewCallback(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) {
            Log.w("camera", "frame is null! skipping");
        } else if (CombineMapAndPicCapture.captureDone) {
            Log.e("camera", "processing in progress.... dropping frame");
        } else {
            CombineMapAndPicCapture.captureDone = true;
            // Once a frame is taken, the activity's captureEnabled flag is turned off.
            if (this.capture.captureEnabled) {
                this.capture.captureEnabled = false;
            }

            Camera.Parameters parameters = camera.getParameters();
            int width = parameters.getPreviewSize().width;
            int height = parameters.getPreviewSize().height;
            YuvImage yuvImage = new YuvImage(data, parameters.getPreviewFormat(), width, height, null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The JPEG at quality 50 is only a step from the camera's YUV data to a bitmap that
            // BitmapFactory can decode.
            yuvImage.compressToJpeg(new Rect(0, 0, width, height), 50, byteArrayOutputStream);
            byte[] jpegBytes = byteArrayOutputStream.toByteArray();
            // The bitmap is scaled to a fixed 400x300 without filtering. A 4:3 preview such as
            // 640x480 keeps its shape, while other preview sizes are stretched.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length), 400, 300, false);
            Log.d("time", "" + SystemClock.uptimeMillis());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Matrix matrix = new Matrix();
            // Rotating by -90 degrees turns the 400x300 landscape bitmap into a 300x400 portrait
            // one.
            matrix.postRotate(-90.0f);
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            try {
                this.capture.processCapturedBitmap(scaledBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("time", "" + (SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis));
            if (camera != null) {
                // Handing the buffer back lets the camera reuse it for a later frame.
                camera.addCallbackBuffer(data);
            }
            // The busy flag is released only after processing finishes, which lets the next frame
            // through.
            CombineMapAndPicCapture.captureDone = false;
        }
    }
}
