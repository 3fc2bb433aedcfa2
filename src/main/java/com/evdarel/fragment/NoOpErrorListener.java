/*
 * Volley error listener for FragmentDrawer requests that ignores every error, so a failure causes
 * no dialog change, log or retry.
 */
package com.evdarel.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NoOpErrorListener
  implements Response.ErrorListener
{
  private FragmentDrawer drawer;
  
  NoOpErrorListener(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void onErrorResponse(VolleyError paramaf) {}
}
