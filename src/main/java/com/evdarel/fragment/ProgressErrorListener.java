package com.evdarel.fragment;

import android.app.ProgressDialog;

final class ProgressErrorListener implements com.a.a.z {
	private ProgressDialog pDialog;
	private LeaveFragment fragment;

	ProgressErrorListener(LeaveFragment paramLeaveFragment,
			ProgressDialog pDialog) {
		this.fragment = paramLeaveFragment;
		this.pDialog = pDialog;
	}

	@Override
	public final void a(com.a.a.af paramVolleyError) {
		// Only the dialog is closed and the error printed. The team list and stored response stay
		// unchanged.
		this.pDialog.dismiss();
		paramVolleyError.printStackTrace();
	}
}
