/*
 * Butter Knife debounced click handler that passes the tour screen's tapped view to CaptureBtn on
 * CombineMapAndPicCaptureTour; the base class filters out quick repeat taps.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TourCaptureButtonClickListener extends DebouncingOnClickListener {
  private CombineMapAndPicCaptureTour$$ViewBinder binder;
  private CombineMapAndPicCaptureTour tour;

  TourCaptureButtonClickListener(CombineMapAndPicCaptureTour$$ViewBinder binder,
      CombineMapAndPicCaptureTour tour) {
    this.binder = binder;
    this.tour = tour;
  }

  public final void doClick(View view) {
    tour.CaptureBtn(view);
  }
}
