/*
 * Forwards a debounced tap to HomeNewFragment.leave. Repeat taps are filtered out by the
 * DebouncingOnClickListener base before doClick is reached.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeLeaveClickListener
  extends DebouncingOnClickListener
{
  private HomeNewFragment$$ViewBinder binder;
  private HomeNewFragment fragment;
  
  HomeLeaveClickListener(HomeNewFragment$$ViewBinder paramHomeNewFragment$$ViewBinder, HomeNewFragment paramHomeNewFragment)
  {
    this.binder = paramHomeNewFragment$$ViewBinder;
    this.fragment = paramHomeNewFragment;
  }
  
  @Override
  public final void doClick(View paramView)
  {
    // The handler receives the tapped view.
    this.fragment.leave(paramView);
  }
}
