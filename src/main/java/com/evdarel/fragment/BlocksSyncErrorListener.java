/*
 * Runs when the blocks sync request fails. It only closes the progress dialog: the error is not
 * logged or shown, and no table is touched.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BlocksSyncErrorListener implements Response.ErrorListener {
	private FragmentDrawer drawer;
	private Dialog dialog;

	BlocksSyncErrorListener(FragmentDrawer fragmentDrawer, Dialog progressDialog) {
		this.drawer = fragmentDrawer;
		this.dialog = progressDialog;
	}

	public final void onErrorResponse(VolleyError volleyError) {
		dialog.dismiss();
	}
}
