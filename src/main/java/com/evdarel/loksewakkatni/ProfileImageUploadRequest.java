/*
 * Multipart Volley request for the profile image upload. It dismisses the progress dialog as soon
 * as a raw network response arrives, before MultipartRequest parses it and a listener runs.
 * Failures that produce no response skip this step, and ProfileImageErrorListener dismisses the
 * dialog instead.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

final class ProfileImageUploadRequest extends MultipartRequest {
	private ProfileEdit_Activity	activity;
	private Dialog					dialog;

	ProfileImageUploadRequest(ProfileEdit_Activity activity, String url, Response.ErrorListener errorListener, Response.Listener listener, File imageFile, JSONObject param, Dialog dialog) {
		super(url, errorListener, listener, imageFile, param);

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	protected final Response parseNetworkResponse(NetworkResponse response) {
		dialog.dismiss();
		return super.parseNetworkResponse(response);
	}
}
