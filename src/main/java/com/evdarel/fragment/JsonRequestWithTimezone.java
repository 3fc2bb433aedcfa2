package com.evdarel.fragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.a.a.aa;
import com.a.a.z;

/**
 * POST request for a JSON body that also sends a timezone header.
 */
final class JsonRequestWithTimezone
  extends com.a.a.a.o
{
  private FragmentDrawer drawer;
  
  JsonRequestWithTimezone(FragmentDrawer paramFragmentDrawer, int paramInt, String paramString, JSONObject paramJSONObject, aa paramaa, z paramz)
  {
    super(1, paramString, paramJSONObject, paramaa, paramz);
    this.drawer = paramFragmentDrawer;
  }
  
  /**
   * Builds a new map on each call, so the timezone value is read afresh every time.
   */
  @Override
  public final Map i()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("Content-Type", "application/json; charset=utf-8");
    localHashMap.put("timezone", android.support.a.a.a());
    return localHashMap;
  }
}
