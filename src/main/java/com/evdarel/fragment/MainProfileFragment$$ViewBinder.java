/*
 * Connects each @Bind field of MainProfileFragment to its view in an inflated layout, and later
 * releases them. ButterKnife finds this class by name when the fragment calls
 * ButterKnife.bind(this, view). bind then looks up thirteen ids in that root view and casts each
 * view to its field's type. unbind sets the same thirteen fields back to null.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

/**
 * Binding to MainProfileFragment lets this class write that class's package-visible fields
 * directly, so those fields cannot be made private.
 */
public class MainProfileFragment$$ViewBinder<T extends MainProfileFragment> implements ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind. Every lookup is required, so a layout
   * missing any of these ids stops bind with an error that quotes the description string, and
   * fields assigned before that point stay set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.capture_pic, "field 'capture_pic'");
    // castView casts to the receiving field's type, so capture_pic must be a Button, camerabtn an
    // ImageView and the rest TextViews.
    target.capture_pic = finder.castView(view, R.id.capture_pic, "field 'capture_pic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile_editText, "field 'mobile_editText'");
    target.mobile_editText = finder.castView(view, R.id.mobile_editText, "field 'mobile_editText'");
    view = finder.findRequiredView(source, R.id.email_editText, "field 'email_editText'");
    target.email_editText = finder.castView(view, R.id.email_editText, "field 'email_editText'");
    view = finder.findRequiredView(source, R.id.dep_editText, "field 'dep_editText'");
    target.dep_editText = finder.castView(view, R.id.dep_editText, "field 'dep_editText'");
    view = finder.findRequiredView(source, R.id.reporting_officer, "field 'reporting_officer'");
    target.reporting_officer = finder.castView(view, R.id.reporting_officer, "field 'reporting_officer'");
    view = finder.findRequiredView(source, R.id.camerabtn, "field 'camerabtn'");
    target.camerabtn = finder.castView(view, R.id.camerabtn, "field 'camerabtn'");
    view = finder.findRequiredView(source, R.id.designation_editText, "field 'designation_editText'");
    target.designation_editText = finder.castView(view, R.id.designation_editText, "field 'designation_editText'");
    view = finder.findRequiredView(source, R.id.assigned_tour, "field 'assigned_tour'");
    target.assigned_tour = finder.castView(view, R.id.assigned_tour, "field 'assigned_tour'");
    view = finder.findRequiredView(source, R.id.name_editText, "field 'name_editText'");
    target.name_editText = finder.castView(view, R.id.name_editText, "field 'name_editText'");
    view = finder.findRequiredView(source, R.id.office_time, "field 'office_time'");
    target.office_time = finder.castView(view, R.id.office_time, "field 'office_time'");
    view = finder.findRequiredView(source, R.id.weekly_off, "field 'weekly_off'");
    target.weekly_off = finder.castView(view, R.id.weekly_off, "field 'weekly_off'");
    view = finder.findRequiredView(source, R.id.job_type, "field 'job_type'");
    target.job_type = finder.castView(view, R.id.job_type, "field 'job_type'");
  }

  /**
   * Nulls exactly the fields bind assigned; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.capture_pic = null;
    target.name = null;
    target.mobile_editText = null;
    target.email_editText = null;
    target.dep_editText = null;
    target.reporting_officer = null;
    target.camerabtn = null;
    target.designation_editText = null;
    target.assigned_tour = null;
    target.name_editText = null;
    target.office_time = null;
    target.weekly_off = null;
    target.job_type = null;
  }
}
