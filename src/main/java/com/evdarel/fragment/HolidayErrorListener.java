package com.evdarel.fragment;

import android.app.Dialog;

import com.a.a.af;
import com.a.a.z;

/**
 * On error this only closes the dialog. The fragment's response field stays unchanged.
 */
final class HolidayErrorListener
  implements z
{
  private HolidayFragment fragment;
  private Dialog dialog;
  
  HolidayErrorListener(HolidayFragment paramHolidayFragment, Dialog paramDialog)
  {
    this.fragment = paramHolidayFragment;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void a(af paramaf)
  {
    this.dialog.dismiss();
  }
}
