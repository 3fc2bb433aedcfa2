/*
 * Runnable that finishes the ticket-image capture activity it was built with.
 */
package com.evdarel.loksewakkatni;

final class FinishTicketActivityRunnable implements Runnable {
	private CaptureTicketImageActivity activity;

	FinishTicketActivityRunnable(CaptureTicketImageActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.finish();
	}
}
