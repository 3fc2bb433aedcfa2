/*
 * Volley error handler that first closes the progress dialog and then prints the error's stack
 * trace. It does not retry or show the user any message.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DismissingErrorListener implements Response.ErrorListener {
	private FragmentDrawer drawer;
	private Dialog dialog;

	DismissingErrorListener(FragmentDrawer fragmentDrawer, Dialog dialog) {
		this.drawer = fragmentDrawer;
		this.dialog = dialog;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		dialog.dismiss();
		error.printStackTrace();
	}
}
