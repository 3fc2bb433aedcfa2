package com.evdarel.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

final class BackPressExitListener
  implements View.OnKeyListener
{
  private HomeNewFragment fragment;
  
  BackPressExitListener(HomeNewFragment paramHomeNewFragment)
  {
    this.fragment = paramHomeNewFragment;
  }
  
  @Override
  public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    // Only key down counts, so each press is counted once and not again on release.
    if (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN && paramInt == KeyEvent.KEYCODE_BACK)
    {
      // A second back press within two seconds closes the app
      if (HomeNewFragment.lastBackPressTime + 2000L > System.currentTimeMillis())
      {
        android.support.v4.app.ActivityCompat.finishAffinity(this.fragment.getActivity());
      }
      else
      {
        Toast.makeText(this.fragment.getActivity(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
      }
      // The time is stamped after either branch. Presses at 0 ms and 1500 ms exit, while presses
      // at 0 ms and 2500 ms show the toast again.
      HomeNewFragment.lastBackPressTime = System.currentTimeMillis();
      return true;
    }
    return false;
  }
}
