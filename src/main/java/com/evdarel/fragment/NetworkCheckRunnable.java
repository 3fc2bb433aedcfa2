/*
 * Timeout check for the holiday request. When it runs and HolidayFragment.response holds no reply
 * text, it closes the dialog, cancels the request and shows an alert titled from the alert string
 * resource.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.R;

final class NetworkCheckRunnable
  implements Runnable
{
  private HolidayFragment fragment;
  private Dialog dialog;
  
  NetworkCheckRunnable(HolidayFragment paramHolidayFragment, Dialog paramDialog)
  {
    this.fragment = paramHolidayFragment;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void run()
  {
    // No response arrived yet: cancel the pending request and warn about the slow connection
    if (this.fragment.response == "")
    {
      this.dialog.dismiss();
      // Cancelling every request tagged "holiday" stops Volley from delivering a late response or
      // error to its listeners.
      MyApps.getInstance().cancelAll("holiday");
      this.fragment.helper.showCustomDialog(this.fragment.getActivity(), "आपके मोबाइल मे नेट स्पीड स्लो है , कृपया कुछ समय बाद प्रयास करें ", this.fragment.getResources().getString(R.string.alert));
    }
  }
}
