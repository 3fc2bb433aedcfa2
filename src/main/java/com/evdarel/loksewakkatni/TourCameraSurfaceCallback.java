/*
 * Surface callback for the tour camera preview. On each size change it sets up the preview for the
 * new width and height and then resumes it; create and destroy events are ignored.
 */
package com.evdarel.loksewakkatni;

import android.view.SurfaceHolder;

final class TourCameraSurfaceCallback implements SurfaceHolder.Callback {
    private CombineMapAndPicCaptureTour tour;

    TourCameraSurfaceCallback(CombineMapAndPicCaptureTour tour){
        this.tour = tour;
    }

    @Override
    public final void surfaceChanged (SurfaceHolder holder, int format, int width, int height){
        tour.setupCameraPreview(width, height);
        // Exceptions from resuming are printed and swallowed, so this callback does not throw from
        // the resume step.
        try { tour.resumePreview(); }
        catch (Exception localException) { localException.printStackTrace(); }
    }
    @Override
    public final void surfaceCreated (SurfaceHolder paramSurfaceHolder){}

    @Override
    public final void surfaceDestroyed (SurfaceHolder paramSurfaceHolder){}
}
