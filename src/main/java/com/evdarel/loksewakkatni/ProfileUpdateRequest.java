/*
 * JSON POST request for the profile update. It dismisses the progress dialog once a network
 * response arrives and then leaves parsing to JsonObjectRequest, which passes the result to the
 * listener.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

final class ProfileUpdateRequest extends JsonObjectRequest {
	private ProfileEdit_Activity	activity;
	private Dialog					dialog;

	ProfileUpdateRequest(ProfileEdit_Activity activity, int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener, Dialog dialog) {
		// always sent as POST
		super(Request.Method.POST, url, jsonRequest, listener, errorListener);
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	protected final Response parseNetworkResponse(NetworkResponse response) {
		// If dismiss throws, it is tried once more and the stack trace goes to the error log. If
		// the second attempt throws too, the method exits before any parsing.
		try {
			dialog.dismiss();
		} catch (Exception e) {
			dialog.dismiss();
			e.printStackTrace();
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			MyApps.writeErrorLog(errors.toString());
		}
		return super.parseNetworkResponse(response);
	}
}
