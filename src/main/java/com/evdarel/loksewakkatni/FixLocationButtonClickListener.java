/*
 * Butter Knife debounced click handler that passes the tapped view to the capture activity's
 * fixLocation; the base class ignores rapid repeat taps.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FixLocationButtonClickListener extends DebouncingOnClickListener {
  private CombineMapAndPicCaptureActivity$$ViewBinder binder;
  private CombineMapAndPicCaptureActivity activity;

  FixLocationButtonClickListener(CombineMapAndPicCaptureActivity$$ViewBinder binder,
      CombineMapAndPicCaptureActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  public final void doClick(View view) {
    activity.fixLocation(view);
  }
}
