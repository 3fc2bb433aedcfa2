/*
 * When the Volley request fails, this closes the progress dialog and prints the error's stack
 * trace. No fragment state is changed.
 */
package com.evdarel.fragment;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ProgressErrorListener implements Response.ErrorListener {
	private ProgressDialog pDialog;
	private LeaveFragment fragment;

	ProgressErrorListener(LeaveFragment paramLeaveFragment,
			ProgressDialog pDialog) {
		this.fragment = paramLeaveFragment;
		this.pDialog = pDialog;
	}

	@Override
	public final void onErrorResponse(VolleyError paramVolleyError) {
		this.pDialog.dismiss();
		paramVolleyError.printStackTrace();
	}
}
