package com.evdarel.fragment;

import android.app.ProgressDialog;

final class LeaveErrorListener2 implements com.a.a.z {
	private ProgressDialog pDialog;
	private LeaveFragment fragment;

	LeaveErrorListener2(LeaveFragment paramLeaveFragment,
			ProgressDialog pDialog) {
		this.fragment = paramLeaveFragment;
		this.pDialog = pDialog;
	}

	@Override
	public final void a(com.a.a.af paramVolleyError) {
		// Only the dialog is closed and the error printed. myLeaves and the stored response stay
		// unchanged.
		this.pDialog.dismiss();
		paramVolleyError.printStackTrace();
	}
}
