/*
 * Handles any Volley error on the holiday request by closing the HolidayFragment's dialog. It
 * shows no message and makes no retry.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HolidayErrorListener
  implements Response.ErrorListener
{
  private HolidayFragment fragment;
  private Dialog dialog;
  
  HolidayErrorListener(HolidayFragment paramHolidayFragment, Dialog paramDialog)
  {
    this.fragment = paramHolidayFragment;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void onErrorResponse(VolleyError paramaf)
  {
    this.dialog.dismiss();
  }
}
