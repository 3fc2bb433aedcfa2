/*
 * Timeout check for the own-leave request. If no reply has been stored when it runs, it cancels
 * requests tagged leavelist, shows a slow-network alert in Hindi and closes the progress dialog.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class LeaveTimeoutTask implements Runnable {
	private ProgressDialog pDialog;
	private LeaveFragment fragment;

	LeaveTimeoutTask(LeaveFragment paramLeaveFragment,
			ProgressDialog pDialog) {
		this.fragment = paramLeaveFragment;
		this.pDialog = pDialog;
	}

	public final void run() {
		// == compares references, so this matches only while leaveResponse is the very String
		// object of the literal.
		if (this.fragment.leaveResponse == "") {
			MyApps.getInstance().cancelAll("leavelist");
			this.fragment.helper
					.showCustomDialog(this.fragment.getActivity(),
							"आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ",
							this.fragment.getResources().getString(R.string.alert));
			this.pDialog.dismiss();
		}
	}
}
