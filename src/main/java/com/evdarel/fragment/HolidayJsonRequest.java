package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.a.a.aa;
import com.a.a.z;

/**
 * Holiday-list request that sends JSON plus a timezone header. Headers are rebuilt on every call.
 */
final class HolidayJsonRequest
  extends com.a.a.a.o
{
  private FragmentDrawer drawer;
  
  HolidayJsonRequest(FragmentDrawer paramFragmentDrawer, int paramInt, String paramString, JSONObject paramJSONObject, aa paramaa, z paramz)
  {
    super(1, paramString, paramJSONObject, paramaa, paramz);
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final Map i()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("Content-Type", "application/json; charset=utf-8");
    localHashMap.put("timezone", android.support.a.a.a());
    return localHashMap;
  }
}
