package com.evdarel.fragment;

/**
 * Syncs the drawer toggle with the drawer state wherever a Runnable is accepted.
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
    this.drawer.drawerToggle.syncState();
  }
}
