/*
 * Cancel button handler for a capture activity dialog: it dismisses the dialog and then finishes
 * the whole activity, not just the dialog.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

final class CaptureDialogCancelClickListener implements View.OnClickListener {
  private CombineMapAndPicCaptureActivity activity;
  private Dialog dialog;

  CaptureDialogCancelClickListener(CombineMapAndPicCaptureActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    dialog.dismiss();
    activity.finish();
  }
}
