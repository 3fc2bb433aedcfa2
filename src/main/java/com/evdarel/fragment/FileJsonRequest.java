/*
 * Multipart Volley request that FragmentDrawer builds with a URL, listeners, one file and a JSON
 * object, all passed to MultipartRequest.
 */
package com.evdarel.fragment;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.MultipartRequest;

final class FileJsonRequest
  extends MultipartRequest
{
  private FragmentDrawer drawer;
  
  FileJsonRequest(FragmentDrawer paramFragmentDrawer, String paramString, Response.ErrorListener paramz, Response.Listener paramaa, File paramFile, JSONObject paramJSONObject)
  {
    super(paramString, paramz, paramaa, paramFile, paramJSONObject);
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  protected final Response<Object> parseNetworkResponse(NetworkResponse paramo)
  {
    // Parsing is left entirely to MultipartRequest, and this override adds no step of its own.
    return super.parseNetworkResponse(paramo);
  }
}
