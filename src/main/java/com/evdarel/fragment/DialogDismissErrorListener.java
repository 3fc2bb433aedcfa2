package com.evdarel.fragment;

import android.app.Dialog;

import com.a.a.af;
import com.a.a.z;

/**
 * On a request error this just closes the dialog, and no message is shown.
 */
final class DialogDismissErrorListener
  implements z
{
  private FragmentDrawer drawer;
  private Dialog dialog;
  
  DialogDismissErrorListener(FragmentDrawer paramFragmentDrawer, Dialog paramDialog)
  {
    this.drawer = paramFragmentDrawer;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void a(af paramaf)
  {
    this.dialog.dismiss();
  }
}
