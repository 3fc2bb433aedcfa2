/*
 * Volley error listener for FragmentDrawer requests that prints the error's stack trace and
 * nothing more. It makes no retry and shows no dialog.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class TraceLogErrorListener
  implements Response.ErrorListener
{
  private FragmentDrawer drawer;
  
  TraceLogErrorListener(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void onErrorResponse(VolleyError paramaf)
  {
    paramaf.printStackTrace();
  }
}
