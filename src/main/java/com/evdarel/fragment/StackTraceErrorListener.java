/*
 * Volley error listener for FragmentDrawer requests that only prints the error's stack trace. It
 * touches no dialog and shows no message to the user.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class StackTraceErrorListener
  implements Response.ErrorListener
{
  private FragmentDrawer drawer;
  
  StackTraceErrorListener(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void onErrorResponse(VolleyError paramaf)
  {
    paramaf.printStackTrace();
  }
}
