/*
 * Links the eight @Bind fields of MessageFragment to views in an inflated layout and clears them
 * later. bind looks up each id in source and casts the view to its field's type: one RecyclerView,
 * three ImageViews and four TextViews. unbind nulls the same eight.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

/**
 * Binding to MessageFragment gives direct access to its package-visible fields, which therefore
 * cannot be private.
 */
public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking one of these ids stops bind with an error
   * quoting the description string, and fields set before it remain set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'");
    target.calendar_date = finder.castView(view, R.id.calendar_date, "field 'calendar_date'");
    view = finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.calendar_date_layout = finder.castView(view, R.id.calendar_date_layout, "field 'calendar_date_layout'");
    view = finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'");
    target.username_dashboard = finder.castView(view, R.id.username_dashboard, "field 'username_dashboard'");
    view = finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'");
    target.department_designation = finder.castView(view, R.id.department_designation, "field 'department_designation'");
    view = finder.findRequiredView(source, R.id.heading, "field 'heading'");
    target.heading = finder.castView(view, R.id.heading, "field 'heading'");
    view = finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'");
    target.heading_pic = finder.castView(view, R.id.heading_pic, "field 'heading_pic'");
    view = finder.findRequiredView(source, R.id.no_record_found, "field 'no_record_found'");
    target.no_record_found = finder.castView(view, R.id.no_record_found, "field 'no_record_found'");
  }

  /**
   * Must null each field bind assigned; adding a field to one method needs the same in the other.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.calendar_date = null;
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.no_record_found = null;
  }
}
