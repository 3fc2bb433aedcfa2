/*
 * Checks the profile update wait: if activity.pendingValue is the "" literal, it cancels requests
 * tagged editprofile and dismisses the dialog. ProfileUpdateSuccessListener replaces pendingValue
 * when a reply arrives.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

final class ProfileCheckRunnable implements Runnable {
	private ProfileEdit_Activity	activity;
	private Dialog					dialog;

	ProfileCheckRunnable(ProfileEdit_Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		if (activity.pendingValue == "") {
			MyApps.getInstance().cancelAll("editprofile");
			dialog.dismiss();
		}
	}

}
