package com.evdarel.fragment;

import com.a.a.af;
import com.a.a.z;

/**
 * On a request error this only prints the stack trace. Nothing is shown to the user.
 */
final class StackTraceErrorListener
  implements z
{
  private FragmentDrawer drawer;
  
  StackTraceErrorListener(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void a(af paramaf)
  {
    paramaf.printStackTrace();
  }
}
