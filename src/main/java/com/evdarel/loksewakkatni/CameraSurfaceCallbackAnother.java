/*
 * Surface callback for the camera preview of CombineMapAndPicCaptureTourAnother. Only
 * surfaceChanged does anything: it uses the surface's new size to reconfigure the camera and then
 * resumes the preview, while creation and destruction are ignored.
 */
package com.evdarel.loksewakkatni;

import android.view.SurfaceHolder;

final class CameraSurfaceCallbackAnother implements SurfaceHolder.Callback {
    private CombineMapAndPicCaptureTourAnother another;

    CameraSurfaceCallbackAnother(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void surfaceChanged (SurfaceHolder paramSurfaceHolder, int paramInt1, int width, int height){
        // Configuring comes before resuming, so the preview restarts with parameters for the
        // current width and height. Only resumePreview's exceptions are caught and printed; any
        // exception from configureCamera propagates.
        another.configureCamera(width, height);
        try { another.resumePreview(); }
        catch (Exception localException) { localException.printStackTrace(); }
    }

    @Override
    public final void surfaceCreated (SurfaceHolder paramSurfaceHolder){}
    @Override
    public final void surfaceDestroyed (SurfaceHolder paramSurfaceHolder){}
}
