/*
 * When a download fragment request fails, closes the progress dialog and does nothing else. The
 * error is neither logged nor passed to the fragment.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DownloadErrorListener implements Response.ErrorListener {
	private DownloadFragment fragment;
	private Dialog dialog;

	DownloadErrorListener(DownloadFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		dialog.dismiss();
	}
}
