/*
 * On click, opens HomeActivity with a loadactivity extra set to activity, then finishes the
 * ticket-image activity so it leaves the back stack.
 */
package com.evdarel.loksewakkatni;

import android.content.Intent;
import android.view.View;

final class GoHomeClickListener implements View.OnClickListener {
	private CaptureTicketImageActivity activity;

	GoHomeClickListener(CaptureTicketImageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent i = new Intent(activity, HomeActivity.class);
		i.putExtra("loadactivity", "activity");
		activity.startActivity(i);
		activity.finish();
	}
}
