package com.evdarel.fragment;

import com.a.a.af;
import com.a.a.z;

/**
 * Request errors are swallowed entirely: nothing is logged or shown.
 */
final class NoOpErrorListener
  implements z
{
  private FragmentDrawer drawer;
  
  NoOpErrorListener(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void a(af paramaf) {}
}
