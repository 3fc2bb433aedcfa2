/*
 * Saves each taken picture with a PhotoSaveTask, restarts the camera preview, and marks the
 * activity as previewing.
 */
package com.evdarel.loksewakkatni;

import android.hardware.Camera;
import android.util.Log;

final class PhotoCaptureCallback implements Camera.PictureCallback {
	private CapturePictureForAddressActivity activity;

	PhotoCaptureCallback(CapturePictureForAddressActivity activity) {
		this.activity = activity;
	}

	public final void onPictureTaken(byte[] data, Camera camera) {
		new PhotoSaveTask(activity).execute(new byte[][]{data});

		try {
			// A failed restart is only logged; previewing is set to true regardless.
			camera.startPreview();
		} catch (Exception ex) {
			Log.e("startPreview", "startPreview" + ex);
		}

		activity.previewing = true;
	}
}
