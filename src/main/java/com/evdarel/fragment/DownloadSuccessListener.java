/*
 * Closes the download fragment's progress dialog and then passes the whole JSON response to the
 * fragment's handleResponse. The dialog is therefore gone before the result is processed.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONObject;

final class DownloadSuccessListener implements Response.Listener<JSONObject> {
	private DownloadFragment fragment;
	private Dialog dialog;

	DownloadSuccessListener(DownloadFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onResponse(JSONObject response) {
		dialog.dismiss();
		fragment.handleResponse(response);
	}
}
