/*
 * JSON request that FragmentDrawer sends as POST with the given body and listeners. Its headers
 * hold a JSON content type and the device time zone from AppUtils.timeZoneId.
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

final class JsonRequestWithTimezone
  extends JsonObjectRequest
{
  private FragmentDrawer drawer;
  
  JsonRequestWithTimezone(FragmentDrawer paramFragmentDrawer, int paramInt, String paramString, JSONObject paramJSONObject, Response.Listener paramaa, Response.ErrorListener paramz)
  {
    // The method is fixed to POST here.
    super(Request.Method.POST, paramString, paramJSONObject, paramaa, paramz);
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final Map getHeaders() throws AuthFailureError
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("Content-Type", "application/json; charset=utf-8");
    localHashMap.put("timezone", AppUtils.timeZoneId());
    return localHashMap;
  }
}
