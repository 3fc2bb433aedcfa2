package com.evdarel.fragment;

import android.app.Dialog;

import com.a.a.aa;

import org.json.JSONObject;

final class HolidayResponseListener
  implements aa
{
  private HolidayFragment fragment;
  private Dialog dialog;
  
  HolidayResponseListener(HolidayFragment paramHolidayFragment, Dialog paramDialog)
  {
    this.fragment = paramHolidayFragment;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void a(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    this.dialog.dismiss();
    // The response is stored before it is handled. A non-empty value keeps the pending
    // NetworkCheckRunnable from cancelling the request.
    this.fragment.response = localJSONObject.toString();
    this.fragment.handleResponse(localJSONObject);
  }
}
