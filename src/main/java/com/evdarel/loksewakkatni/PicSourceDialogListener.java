/*
 * Handles the three-option picture-source dialog of the profile edit screen: index 0 takes a
 * camera photo, 1 picks a photo from the gallery and 2 closes the dialog. Results return to the
 * onActivityResult of ProfileEdit_Activity with request code 1 for the camera and 2 for the
 * gallery.
 */
package com.evdarel.loksewakkatni;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.evdarel.utils.MediaFileHelper;

final class PicSourceDialogListener implements DialogInterface.OnClickListener {
	private ProfileEdit_Activity activity;

	PicSourceDialogListener(ProfileEdit_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any index other than 0, 1 or 2 does nothing.
		switch (which) {
			case 0:
				// Without storage permission the camera is not launched, and a toast asks for the
				// permission instead.
				if (MediaFileHelper.hasSdCardPermission()) {
					final Intent takePictureIntent = new Intent();
					takePictureIntent .setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					// The camera app writes the full image to the URI from createPhotoUri.
					takePictureIntent .putExtra(MediaStore.EXTRA_OUTPUT, ProfileEdit_Activity.createPhotoUri(activity));
					// If no app can handle the capture intent, nothing happens and no message is
					// shown.
					if (takePictureIntent .resolveActivity(activity.getPackageManager()) != null) {
						activity.startActivityForResult(takePictureIntent, 1);
					}
				} else {
					Toast.makeText(activity, activity.getResources().getString(R.string.need_sd_permission), Toast.LENGTH_SHORT).show();
				}
				break;

			case 1:
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(photoPickerIntent, 2);
				break;

			case 2:
				dialog.cancel();
				break;
		}
	}
}
