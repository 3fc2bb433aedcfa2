/*
 * Opens AddressUpdateActivity when the bound view is clicked; ProfileEdit_Activity is not
 * finished, so pressing back returns the user to it.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class AddressUpdateClickListener implements View.OnClickListener {
	private ProfileEdit_Activity activity;

	AddressUpdateClickListener(ProfileEdit_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, AddressUpdateActivity.class ));
	}
}
