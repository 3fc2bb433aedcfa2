package com.evdarel.fragment;

/**
 * Runs the drawer's refresher wherever a Runnable is accepted.
 */
final class RefreshDatabaseTask
  implements Runnable
{
  private FragmentDrawer drawer;
  
  RefreshDatabaseTask(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void run()
  {
    this.drawer.refresher.refresh();
  }
}
