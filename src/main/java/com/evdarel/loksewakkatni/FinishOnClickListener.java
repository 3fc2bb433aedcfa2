/*
 * Click listener that finishes the address-capture activity, whichever view it is attached to.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	private CapturePictureForAddressActivity activity;

	FinishOnClickListener(CapturePictureForAddressActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
