/*
 * Volley error handler that only prints the error's stack trace. No dialog is closed and the user
 * sees nothing.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LoggingErrorListener implements Response.ErrorListener {
	private FragmentDrawer drawer;

	LoggingErrorListener(FragmentDrawer fragmentDrawer) {
		this.drawer = fragmentDrawer;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}
