/*
 * Butter Knife debounced click handler that forwards the capture button's tapped view to
 * CaptureBtn on the capture activity; the base class ignores taps that follow too quickly.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WorkActivityCaptureButtonClickListener extends DebouncingOnClickListener {
  private CombineMapAndPicCaptureActivity$$ViewBinder binder;
  private CombineMapAndPicCaptureActivity activity;

  WorkActivityCaptureButtonClickListener(CombineMapAndPicCaptureActivity$$ViewBinder binder,
      CombineMapAndPicCaptureActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public final void doClick(View view) {
    activity.CaptureBtn(view);
  }
}
