/*
 * Multipart Volley request that FragmentDrawer builds with a URL, listeners, one file and a JSON
 * object, all passed on to MultipartRequest. When the reply arrives, it decodes the body as UTF-8
 * and then lets the superclass parse it.
 */
package com.evdarel.fragment;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

final class ByteDecodingJsonRequest
  extends MultipartRequest
{
  private FragmentDrawer drawer;
  
  ByteDecodingJsonRequest(FragmentDrawer paramFragmentDrawer, String paramString, Response.ErrorListener paramz, Response.Listener paramaa, File paramFile, JSONObject paramJSONObject)
  {
    super(paramString, paramz, paramaa, paramFile, paramJSONObject);
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  protected final Response<Object> parseNetworkResponse(NetworkResponse paramo)
  {
    try
    {
      // A decoding failure is only printed, and the superclass parsing below still runs.
      new String(paramo.data, "UTF-8");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return super.parseNetworkResponse(paramo);
  }
}
