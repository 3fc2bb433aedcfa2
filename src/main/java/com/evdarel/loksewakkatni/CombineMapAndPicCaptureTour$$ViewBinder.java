/*
 * Copies the capture activity's views from a ButterKnife source into the activity's fields, and
 * attaches click listeners to the Capture and fix_location buttons along the way. unbind later
 * sets each of those fields back to null. Every lookup goes through findRequiredView and castView,
 * so bind either fills all sixteen fields or stops at the first view that is missing or of the
 * wrong type.
 */
package com.evdarel.loksewakkatni;

import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;

public class CombineMapAndPicCaptureTour$$ViewBinder implements ButterKnife.ViewBinder<CombineMapAndPicCaptureTour> {
  @Override
  public void bind(final ButterKnife.Finder finder, final CombineMapAndPicCaptureTour target, Object source) {
    // Holds the two button views, because each is fetched once and that same instance both fills
    // the field and receives the click listener.
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the requested class. The quoted field text is what the failure message names.
    target.preview = (SurfaceView) finder.castView(finder.findRequiredView(source, R.id.preview, "field 'preview'"), R.id.preview, "field 'preview'");
    target.preview_image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.preview_image, "field 'preview_image'"), R.id.preview_image, "field 'preview_image'");
    target.time_show = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.time_show, "field 'time_show'"), R.id.time_show, "field 'time_show'");
    target.onlinestatusid = (TextView) finder.castView(finder.findRequiredView(source, R.id.onlinestatusid, "field 'onlinestatusid'"), R.id.onlinestatusid, "field 'onlinestatusid'");
    target.preview_datetime = (TextView) finder.castView(finder.findRequiredView(source, R.id.preview_datetime, "field 'preview_datetime'"), R.id.preview_datetime, "field 'preview_datetime'");
    target.testonnewid = (TextView) finder.castView(finder.findRequiredView(source, R.id.testonnewid, "field 'testonnewid'"), R.id.testonnewid, "field 'testonnewid'");
    target.preview_location = (TextView) finder.castView(finder.findRequiredView(source, R.id.preview_location, "field 'preview_location'"), R.id.preview_location, "field 'preview_location'");
    view = (View) finder.findRequiredView(source, R.id.Capture, "field 'Capture' and method 'CaptureBtn'");
    target.Capture = (Button) finder.castView(view, R.id.Capture, "field 'Capture'");
    // The listener is built fresh on each bind and is given both this binder and the target
    // activity.
    view.setOnClickListener(new TourCaptureButtonClickListener(this, target));
    target.mapLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.mapLayout, "field 'mapLayout'"), R.id.mapLayout, "field 'mapLayout'");
    view = (View) finder.findRequiredView(source, R.id.fix_location, "field 'fix_location' and method 'fixLocation'");
    target.fix_location = (Button) finder.castView(view, R.id.fix_location, "field 'fix_location'");
    view.setOnClickListener(new TourFixLocationButtonClickListener(this, target));
    target.imagepreview = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.imagepreview, "field 'imagepreview'"), R.id.imagepreview, "field 'imagepreview'");
    target.map_view_image = (ImageView) finder.castView(finder.findRequiredView(source, R.id.map_view_image, "field 'map_view_image'"), R.id.map_view_image, "field 'map_view_image'");
    // The layout id mapView fills the field named mMapView, so renaming either side means editing
    // both.
    target.mMapView = (MapView) finder.castView(finder.findRequiredView(source, R.id.mapView, "field 'mMapView'"), R.id.mapView, "field 'mMapView'");
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.type = (TextView) finder.castView(finder.findRequiredView(source, R.id.type, "field 'type'"), R.id.type, "field 'type'");
    target.activity_category_content = (TextView) finder.castView(finder.findRequiredView(source, R.id.activity_category_content, "field 'activity_category_content'"), R.id.activity_category_content, "field 'activity_category_content'");
  }

  /**
   * Clears the same sixteen fields that bind fills, so the activity no longer holds its views. The
   * click listeners placed on Capture and fix_location are not removed here.
   */
  @Override public void unbind(CombineMapAndPicCaptureTour target) {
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
