package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class LeaveJsonRequest2 extends com.a.a.a.o {
	private LeaveFragment fragment;
	LeaveJsonRequest2(LeaveFragment paramLeaveFragment, int paramInt,
			String paramString, JSONObject paramJSONObject,
			com.a.a.aa paramListener, com.a.a.z paramErrorListener) {
		super(1, paramString, paramJSONObject, paramListener, paramErrorListener);
		this.fragment = paramLeaveFragment;
	}

	@Override
	public final Map i() {
		HashMap localHashMap = new HashMap();
		localHashMap.put("Content-Type", "application/json; charset=utf-8");
		localHashMap.put("timezone", android.support.a.a.a());
		return localHashMap;
	}
}
