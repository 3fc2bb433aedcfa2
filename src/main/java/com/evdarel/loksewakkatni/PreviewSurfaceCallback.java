/*
 * Starts the camera preview once the surface has a size: each surfaceChanged passes the new width
 * and height to initPreview, then starts the preview and logs any exception. Creation and
 * destruction do nothing.
 */
package com.evdarel.loksewakkatni;

import android.util.Log;
import android.view.SurfaceHolder;

final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
	private CapturePictureForAddressActivity activity;

	PreviewSurfaceCallback(CapturePictureForAddressActivity activity) {
		this.activity = activity;
	}

	public final void surfaceCreated(SurfaceHolder holder) {
	}

	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		activity.initPreview(width, height);

		try {
			activity.startCameraPreview();
		} catch (Exception ex) {
			Log.e("test", "login");
		}

	}

	public final void surfaceDestroyed(SurfaceHolder holder) {
	}
}
