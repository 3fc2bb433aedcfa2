/*
 * Binds the check-in screen's views to fields of CombineMapAndPicCapture and connects the Capture
 * button's clicks to its CaptureBtn method. bind looks up each view by id through the Finder and
 * casts it into the matching field of the target. The Finder requires each view to exist. unbind
 * sets those same fields back to null so the activity no longer refers to its views. bind must run
 * after the activity's layout is set, because every lookup is a required one.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife's ViewBinder for CombineMapAndPicCapture. bind and unbind cover the same
 * 21 fields, so both must change together when a bound view is added or removed.
 */
public class CombineMapAndPicCapture$$ViewBinder implements ButterKnife.ViewBinder<CombineMapAndPicCapture> {
  /**
   * For each view, findRequiredView looks it up by id in source and fails with the quoted
   * description when the view is absent. castView then converts it to the field's type. The single
   * local variable view is reused for every lookup, so a listener must be attached before the next
   * lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final CombineMapAndPicCapture target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.counterValue, "field 'counterValue'");
    target.counterValue = finder.castView(view, R.id.counterValue, "field 'counterValue'");
    view = finder.findRequiredView(source, R.id.hourglass, "field 'hourglass'");
    target.hourglass = finder.castView(view, R.id.hourglass, "field 'hourglass'");
    view = finder.findRequiredView(source, R.id.preview, "field 'preview'");
    target.preview = finder.castView(view, R.id.preview, "field 'preview'");
    view = finder.findRequiredView(source, R.id.preview_image, "field 'preview_image'");
    target.preview_image = finder.castView(view, R.id.preview_image, "field 'preview_image'");
    view = finder.findRequiredView(source, R.id.time_show, "field 'time_show'");
    target.time_show = finder.castView(view, R.id.time_show, "field 'time_show'");
    view = finder.findRequiredView(source, R.id.in_out, "field 'in_out'");
    target.in_out = finder.castView(view, R.id.in_out, "field 'in_out'");
    view = finder.findRequiredView(source, R.id.onlinestatusid, "field 'onlinestatusid'");
    target.onlinestatusid = finder.castView(view, R.id.onlinestatusid, "field 'onlinestatusid'");
    view = finder.findRequiredView(source, R.id.preview_datetime, "field 'preview_datetime'");
    target.preview_datetime = finder.castView(view, R.id.preview_datetime, "field 'preview_datetime'");
    view = finder.findRequiredView(source, R.id.testonnewid, "field 'testonnewid'");
    target.testonnewid = finder.castView(view, R.id.testonnewid, "field 'testonnewid'");
    view = finder.findRequiredView(source, R.id.preview_location, "field 'preview_location'");
    target.preview_location = finder.castView(view, R.id.preview_location, "field 'preview_location'");
    view = finder.findRequiredView(source, R.id.preview_location_1, "field 'preview_location_1'");
    target.preview_location_1 = finder.castView(view, R.id.preview_location_1, "field 'preview_location_1'");
    // The description names both the field and the CaptureBtn method because this one view fills
    // the Capture field and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.Capture, "field 'Capture' and method 'CaptureBtn'");
    target.Capture = finder.castView(view, R.id.Capture, "field 'Capture'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick passes the clicked
    // view on to target.CaptureBtn.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.CaptureBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mapLayout, "field 'mapLayout'");
    target.mapLayout = finder.castView(view, R.id.mapLayout, "field 'mapLayout'");
    view = finder.findRequiredView(source, R.id.imagepreview, "field 'imagepreview'");
    target.imagepreview = finder.castView(view, R.id.imagepreview, "field 'imagepreview'");
    view = finder.findRequiredView(source, R.id.map_view_image, "field 'map_view_image'");
    target.map_view_image = finder.castView(view, R.id.map_view_image, "field 'map_view_image'");
    // Here and for latitude and longitude, the id and the field have different names: R.id.mapView
    // fills mMapView, R.id.latitude fills latitudeText and R.id.longitude fills longitudeText.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.latitude, "field 'latitudeText'");
    target.latitudeText = finder.castView(view, R.id.latitude, "field 'latitudeText'");
    view = finder.findRequiredView(source, R.id.longitude, "field 'longitudeText'");
    target.longitudeText = finder.castView(view, R.id.longitude, "field 'longitudeText'");
    view = finder.findRequiredView(source, R.id.location_layout, "field 'location_layout'");
    target.location_layout = finder.castView(view, R.id.location_layout, "field 'location_layout'");
    view = finder.findRequiredView(source, R.id.location_found_text, "field 'location_found_text'");
    target.location_found_text = finder.castView(view, R.id.location_found_text, "field 'location_found_text'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity holds no view references
   * afterwards. The click listener stays attached to the Capture view itself.
   */
  @Override public void unbind(CombineMapAndPicCapture target) {
    target.counterValue = null;
    target.hourglass = null;
    target.preview = null;
    target.preview_image = null;
    target.time_show = null;
    target.in_out = null;
    target.onlinestatusid = null;
    target.preview_datetime = null;
    target.testonnewid = null;
    target.preview_location = null;
    target.preview_location_1 = null;
    target.Capture = null;
    target.mapLayout = null;
    target.imagepreview = null;
    target.map_view_image = null;
    target.mMapView = null;
    target.toolbar = null;
    target.latitudeText = null;
    target.longitudeText = null;
    target.location_layout = null;
    target.location_found_text = null;
  }
}
