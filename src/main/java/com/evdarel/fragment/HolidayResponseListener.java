/*
 * Handles the holiday reply. It closes the dialog, stores the JSON text in
 * HolidayFragment.response, then passes the parsed object to handleResponse.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONObject;

final class HolidayResponseListener
  implements Response.Listener
{
  private HolidayFragment fragment;
  private Dialog dialog;
  
  HolidayResponseListener(HolidayFragment paramHolidayFragment, Dialog paramDialog)
  {
    this.fragment = paramHolidayFragment;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void onResponse(Object paramObject)
  {
    JSONObject localJSONObject = (JSONObject)paramObject;
    this.dialog.dismiss();
    // NetworkCheckRunnable reads this field to decide whether a reply has arrived.
    this.fragment.response = localJSONObject.toString();
    this.fragment.handleResponse(localJSONObject);
  }
}
