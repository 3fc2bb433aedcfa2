/*
 * Timer job that checks whether the capture activity has detected any faces. If the list is still
 * empty, it stops and releases the camera. For a login or logout launch it then cancels the timer
 * and opens the home screen.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

//checks no faces found
final class SessionCheckTask extends TimerTask {
    private CombineMapAndPicCapture capture;
    private Timer timer;

    SessionCheckTask(CombineMapAndPicCapture combineMapAndPicCapture, Timer timer) {
        this.capture = combineMapAndPicCapture;
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (this.capture.detectedFaces.size() == 0) {
            if (this.capture.camera != null) {
                // The preview callback is removed before release so no more frames arrive. The
                // camera is then set to null so later code sees it as gone.
                this.capture.isPreviewing = false;
                this.capture.camera.stopPreview();
                this.capture.camera.setPreviewCallback(null);
                this.capture.camera.release();
                this.capture.camera = null;
            }
            if (this.capture.getIntent().getStringExtra("FROM").equals("LOGIN")) {
                this.timer.cancel();
                this.capture.startActivity(new Intent(this.capture, HomeActivity.class).putExtra("loadactivity", "home"));
            }
            // Other FROM values, such as "ACT", release the camera but leave the timer running and
            // stay on this screen.
            if (this.capture.getIntent().getStringExtra("FROM").equals("LOGOUT")) {
                this.timer.cancel();
                this.capture.startActivity(new Intent(this.capture, HomeActivity.class).putExtra("loadactivity", "home"));
            }
        }
    }
}
