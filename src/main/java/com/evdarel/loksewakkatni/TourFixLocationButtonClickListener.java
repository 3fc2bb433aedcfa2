/*
 * Butter Knife debounced click handler that forwards the tapped view to fixLocation on
 * CombineMapAndPicCaptureTour; the base class filters out quick repeat taps.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TourFixLocationButtonClickListener extends DebouncingOnClickListener {
  private CombineMapAndPicCaptureTour$$ViewBinder binder;
  private CombineMapAndPicCaptureTour tour;

  TourFixLocationButtonClickListener(CombineMapAndPicCaptureTour$$ViewBinder binder,
      CombineMapAndPicCaptureTour tour) {
    this.binder = binder;
    this.tour = tour;
  }

  public final void doClick(View view) {
    tour.fixLocation(view);
  }
}
