/*
 * Click handler for a dialog button. It closes the dialog, then opens HomeActivity using the
 * context held by the DialogHelper.
 */
package com.evdarel.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evdarel.loksewakkatni.HomeActivity;

final class DismissAndHomeClickListener
  implements View.OnClickListener
{
  private DialogHelper helper;
  private Dialog dialog;
  
  DismissAndHomeClickListener(DialogHelper paramDialogHelper, Dialog paramDialog)
  {
    this.helper = paramDialogHelper;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    // No extras are put on this intent, so HomeActivity gets none of the "loadactivity" value that
    // HolidayBackKeyListener sets.
    this.helper.context.startActivity(new Intent(this.helper.context, HomeActivity.class));
  }
}
