/*
 * OK button handler for the capture activity's dialog: it dismisses the dialog before calling
 * uploadData, so the upload begins with the dialog already gone.
 */
package com.evdarel.loksewakkatni;

import android.app.Dialog;
import android.view.View;

final class CaptureDialogOkClickListener implements View.OnClickListener {
  private CombineMapAndPicCaptureActivity activity;
  private Dialog dialog;

  CaptureDialogOkClickListener(CombineMapAndPicCaptureActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    dialog.dismiss();
    activity.uploadData();
  }
}
