/*
 * A Volley JSON request for the team leave list. The method is fixed to POST, and the headers come
 * from the map below rather than the defaults.
 */
package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import com.evdarel.utils.AppUtils;

/***************Json Object request**************/
final class TeamLeaveJsonRequest extends JsonObjectRequest {
	private LeaveFragment fragment;
	TeamLeaveJsonRequest(LeaveFragment paramLeaveFragment, int paramInt,
			String paramString, JSONObject paramJSONObject,
			Response.Listener paramListener, Response.ErrorListener paramErrorListener) {
		super(Request.Method.POST, paramString, paramJSONObject, paramListener, paramErrorListener);
		this.fragment= paramLeaveFragment;
	}

	@Override
	public final Map getHeaders() throws AuthFailureError {
		HashMap localHashMap = new HashMap();
		localHashMap.put("Content-Type", "application/json; charset=utf-8");
		localHashMap.put("timezone", AppUtils.timeZoneId());
		return localHashMap;
	}
}
