/*
 * Sends a debounced tap on a HomeNewFragment view to the fragment's changepwd handler. The
 * DebouncingOnClickListener base discards repeat taps before doClick runs.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeChangePasswordClickListener
  extends DebouncingOnClickListener
{
  private HomeNewFragment$$ViewBinder binder;
  private HomeNewFragment fragment;
  
  HomeChangePasswordClickListener(HomeNewFragment$$ViewBinder paramHomeNewFragment$$ViewBinder, HomeNewFragment paramHomeNewFragment)
  {
    this.binder = paramHomeNewFragment$$ViewBinder;
    this.fragment = paramHomeNewFragment;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The tapped view goes to the handler unchanged.
    this.fragment.changepwd(paramView);
  }
}
