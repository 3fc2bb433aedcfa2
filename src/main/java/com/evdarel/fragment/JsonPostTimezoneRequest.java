/*
 * Volley JSON request sent as a POST, whose headers give a UTF-8 JSON content type and the
 * timezone value from AppUtils.timeZoneId().
 */
package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import com.evdarel.utils.AppUtils;

final class JsonPostTimezoneRequest extends JsonObjectRequest {
	private FragmentDrawer drawer;

	JsonPostTimezoneRequest(FragmentDrawer fragmentDrawer, int method, String str, JSONObject jSONObject, Response.Listener listener, Response.ErrorListener errorListener) {
		// Whatever the method argument holds, the base request is built with Request.Method.POST.
		super(Request.Method.POST, str, jSONObject, listener, errorListener);
		this.drawer = fragmentDrawer;
	}

	@Override
	public final Map getHeaders() throws AuthFailureError {
		// The map is built on each call, so the timezone value is read again every time the
		// headers are requested.
		HashMap hashMap = new HashMap();
		hashMap.put("Content-Type", "application/json; charset=utf-8");
		hashMap.put("timezone", AppUtils.timeZoneId());
		return hashMap;
	}
}
