package com.evdarel.fragment;

import java.io.File;

import org.json.JSONObject;

import com.a.a.aa;
import com.a.a.o;
import com.a.a.y;
import com.a.a.z;
import com.evdarel.utils.MultipartRequest;

/**
 * Multipart request with one file and a JSON body. Parsing is left entirely to the superclass.
 */
final class FileJsonRequest
  extends MultipartRequest
{
  private FragmentDrawer drawer;
  
  FileJsonRequest(FragmentDrawer paramFragmentDrawer, String paramString, z paramz, aa paramaa, File paramFile, JSONObject paramJSONObject)
  {
    super(paramString, paramz, paramaa, paramFile, paramJSONObject);
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  protected final y a(o paramo)
  {
    return super.a(paramo);
  }
}
