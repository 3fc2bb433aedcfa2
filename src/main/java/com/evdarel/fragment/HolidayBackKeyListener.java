package com.evdarel.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class HolidayBackKeyListener
  implements View.OnKeyListener
{
  private HolidayFragment fragment;
  
  HolidayBackKeyListener(HolidayFragment paramHolidayFragment)
  {
    this.fragment = paramHolidayFragment;
  }
  
  @Override
  public final boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
  {
    // Both the down and the up event of one press reach this branch;
    // only the up event starts the home activity.
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      Intent localIntent = new Intent(this.fragment.getActivity(), HomeActivity.class);
      localIntent.putExtra("loadactivity", "home");
      if (paramKeyEvent.getAction() == KeyEvent.ACTION_UP) {
        this.fragment.startActivity(localIntent);
      }
      // Consumes the key so the default back handling does not run.
      return true;
    }
    return false;
  }
}
