/*
 * Looks up each required view in source by its id, casts it into the matching field of the
 * activity, and wires the Capture and fix_location buttons to CaptureBtn and fixLocation through
 * debouncing click listeners. unbind later sets each of the sixteen bound fields back to null.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CombineMapAndPicCaptureActivity$$ViewBinder implements ViewBinder<CombineMapAndPicCaptureActivity> {
  @Override
  public void bind(final Finder finder, final CombineMapAndPicCaptureActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error. castView does the same when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.preview, "field 'preview'");
    target.preview = finder.castView(view, R.id.preview, "field 'preview'");
    view = finder.findRequiredView(source, R.id.preview_image, "field 'preview_image'");
    target.preview_image = finder.castView(view, R.id.preview_image, "field 'preview_image'");
    view = finder.findRequiredView(source, R.id.time_show, "field 'time_show'");
    target.time_show = finder.castView(view, R.id.time_show, "field 'time_show'");
    view = finder.findRequiredView(source, R.id.onlinestatusid, "field 'onlinestatusid'");
    target.onlinestatusid = finder.castView(view, R.id.onlinestatusid, "field 'onlinestatusid'");
    view = finder.findRequiredView(source, R.id.preview_datetime, "field 'preview_datetime'");
    target.preview_datetime = finder.castView(view, R.id.preview_datetime, "field 'preview_datetime'");
    view = finder.findRequiredView(source, R.id.testonnewid, "field 'testonnewid'");
    target.testonnewid = finder.castView(view, R.id.testonnewid, "field 'testonnewid'");
    view = finder.findRequiredView(source, R.id.preview_location, "field 'preview_location'");
    target.preview_location = finder.castView(view, R.id.preview_location, "field 'preview_location'");
    // The error text names both the field and the method here because this one view fills the
    // Capture field and also triggers CaptureBtn.
    view = finder.findRequiredView(source, R.id.Capture, "field 'Capture' and method 'CaptureBtn'");
    target.Capture = finder.castView(view, R.id.Capture, "field 'Capture'");
    // The debouncing listener drops extra taps that arrive while an earlier tap is still being
    // handled, so a fast double tap runs CaptureBtn once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.CaptureBtn(v);
        }
      });
    view = finder.findRequiredView(source, R.id.mapLayout, "field 'mapLayout'");
    target.mapLayout = finder.castView(view, R.id.mapLayout, "field 'mapLayout'");
    // Same pattern as Capture: one lookup fills fix_location and also routes taps to fixLocation.
    view = finder.findRequiredView(source, R.id.fix_location, "field 'fix_location' and method 'fixLocation'");
    target.fix_location = finder.castView(view, R.id.fix_location, "field 'fix_location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.fixLocation(v);
        }
      });
    view = finder.findRequiredView(source, R.id.imagepreview, "field 'imagepreview'");
    target.imagepreview = finder.castView(view, R.id.imagepreview, "field 'imagepreview'");
    view = finder.findRequiredView(source, R.id.map_view_image, "field 'map_view_image'");
    target.map_view_image = finder.castView(view, R.id.map_view_image, "field 'map_view_image'");
    // The field is mMapView but the layout id is mapView; the text passed here uses the field
    // name, so error messages name mMapView.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.activity_category_content, "field 'activity_category_content'");
    target.activity_category_content = finder.castView(view, R.id.activity_category_content, "field 'activity_category_content'");
  }

  /**
   * unbind only clears the field references. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(CombineMapAndPicCaptureActivity target) {
    target.preview = null;
    target.preview_image = null;
    target.time_show = null;
    target.onlinestatusid = null;
    target.preview_datetime = null;
    target.testonnewid = null;
    target.preview_location = null;
    target.Capture = null;
    target.mapLayout = null;
    target.fix_location = null;
    target.imagepreview = null;
    target.map_view_image = null;
    target.mMapView = null;
    target.toolbar = null;
    target.type = null;
    target.activity_category_content = null;
  }
}
