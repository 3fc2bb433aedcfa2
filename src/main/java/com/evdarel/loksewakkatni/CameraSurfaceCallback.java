/*
 * Starts the camera once the preview surface has a size. Each surface change first sizes the
 * preview and then starts it, and any failure to start is only printed. Surface creation and
 * destruction do nothing here.
 */
package com.evdarel.loksewakkatni;

import android.view.SurfaceHolder;

//Callback for start capture..
final class CameraSurfaceCallback implements SurfaceHolder.Callback {

    private CombineMapAndPicCapture capture;

    CameraSurfaceCallback(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Sizing must come first so the preview starts with the surface's current width and
        // height.
        this.capture.initPreview(width, height);
        try {
            this.capture.startCameraPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
