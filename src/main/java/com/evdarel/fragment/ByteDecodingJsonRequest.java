package com.evdarel.fragment;

import java.io.File;

import org.json.JSONObject;

import com.a.a.aa;
import com.a.a.o;
import com.a.a.y;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest;

/**
 * Multipart request with one file and a JSON body.
 */
final class ByteDecodingJsonRequest
  extends MultipartRequest
{
  private FragmentDrawer drawer;
  
  ByteDecodingJsonRequest(FragmentDrawer paramFragmentDrawer, String paramString, z paramz, aa paramaa, File paramFile, JSONObject paramJSONObject)
  {
    super(paramString, paramz, paramaa, paramFile, paramJSONObject);
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  protected final y a(o paramo)
  {
    try
    {
      new String(paramo.b, "UTF-8");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // Any exception from the decode above is printed, and parsing still continues in the
    // superclass.
    return super.a(paramo);
  }
}
