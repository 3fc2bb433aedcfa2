/*
 * Volley error listener for a FragmentDrawer request. On any failure it closes the dialog it was
 * given and does not show or log the error.
 */
package com.evdarel.fragment;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class DialogDismissErrorListener
  implements Response.ErrorListener
{
  private FragmentDrawer drawer;
  private Dialog dialog;
  
  DialogDismissErrorListener(FragmentDrawer paramFragmentDrawer, Dialog paramDialog)
  {
    this.drawer = paramFragmentDrawer;
    this.dialog = paramDialog;
  }
  
  @Override
  public final void onErrorResponse(VolleyError paramaf)
  {
    this.dialog.dismiss();
  }
}
