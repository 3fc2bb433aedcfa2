/*
 * Runnable that, when run, shows the drawer's custom alert saying the app database was updated,
 * using the drawer's activity as context.
 */
package com.evdarel.fragment;

final class SuccessMessageRunnable
  implements Runnable
{
  private FragmentDrawer drawer;
  
  SuccessMessageRunnable(FragmentDrawer paramFragmentDrawer)
  {
    this.drawer = paramFragmentDrawer;
  }
  
  @Override
  public final void run()
  {
    this.drawer.alerts.showCustomDialog(this.drawer.getActivity(), "Loksewak App Database Updated Successfully.", "Losewak Khandwa");
  }
}
