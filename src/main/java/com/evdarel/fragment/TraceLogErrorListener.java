package com.evdarel.fragment;

import com.a.a.af;
import com.a.a.z;

/**
 * Request errors are printed as a stack trace and otherwise ignored.
 */
final class TraceLogErrorListener
  implements z
{
  private FragmentDrawer drawer;
  
  TraceLogErrorListener(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void a(af paramaf)
  {
    paramaf.printStackTrace();
  }
}
