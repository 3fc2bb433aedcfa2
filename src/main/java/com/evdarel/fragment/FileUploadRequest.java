/*
 * Volley upload for FragmentDrawer that sends three files and a JSON object through
 * ThreeFileMultipartRequest. When the reply arrives, it decodes the body as UTF-8 and then has the
 * superclass parse it.
 */
package com.evdarel.fragment;

import java.io.File;

import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.evdarel.utils.ThreeFileMultipartRequest;

final class FileUploadRequest
  extends ThreeFileMultipartRequest
{
  private FragmentDrawer drawer;
  
  FileUploadRequest(FragmentDrawer paramFragmentDrawer, String paramString, com.android.volley.Response.ErrorListener paramz, Response.Listener paramaa, File paramFile1, File paramFile2, File paramFile3, JSONObject paramJSONObject)
  {
    super(paramString, paramz, paramaa, paramFile1, paramFile2, paramFile3, paramJSONObject);
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  protected final Response<Object> parseNetworkResponse(NetworkResponse paramo)
  {
    try
    {
      // A decoding error is printed and swallowed, so the superclass parsing below always follows.
      new String(paramo.data, "UTF-8");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return super.parseNetworkResponse(paramo);
  }
}
