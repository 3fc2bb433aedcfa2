/*
 * Volley error handler that prints the stack trace and then closes the progress dialog, the
 * reverse of DismissingErrorListener's order. Nothing else changes.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PrintingErrorListener implements Response.ErrorListener {
	private FragmentDrawer drawer;
	private Dialog dialog;

	PrintingErrorListener(FragmentDrawer fragmentDrawer, Dialog dialog) {
		this.drawer = fragmentDrawer;
		this.dialog = dialog;
	}
	@Override
	public final void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		dialog.dismiss();
	}
}
