/*
 * Puts the counter text, hourglass image and location text of MapTrackingForActivity's layout into
 * its fields. bind fails with the quoted description when an id is missing, and unbind nulls the
 * same three fields.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MapTrackingForActivity$$ViewBinder implements ViewBinder<MapTrackingForActivity> {
  @Override public void bind(Finder finder, MapTrackingForActivity target, Object source) {
      target.counterValue = finder.castView((View)finder.findRequiredView(source, R.id.counterValue, "field 'counterValue'"), R.id.counterValue, "field 'counterValue'");
      target.hourglass = finder.castView((View)finder.findRequiredView(source, R.id.hourglass, "field 'hourglass'"), R.id.hourglass, "field 'hourglass'");
      target.current_location = finder.castView((View)finder.findRequiredView(source, R.id.current_location, "field 'current_location'"), R.id.current_location, "field 'current_location'");
  }

  @Override public void unbind(MapTrackingForActivity target) {
      target.counterValue = null;
      target.hourglass = null;
      target.current_location = null;
  }
}
