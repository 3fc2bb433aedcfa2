/*
 * Copies six views from the activity layout into the matching fields of LeaveActivity, and later
 * clears them. bind looks up each id in the source and fails when a view is missing, then casts it
 * to the field's declared type. unbind sets the same fields back to null. It must run after the
 * layout is set, which LeaveActivity does through ButterKnife.bind.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LeaveActivity$$ViewBinder implements ViewBinder<LeaveActivity> {
  /**
   * The quoted field names only label the error raised for a missing or wrongly typed view.
   */
  @Override public void bind(Finder finder, final LeaveActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'");
    target.username_dashboard = finder.castView(view, R.id.username_dashboard, "field 'username_dashboard'");
    view = finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'");
    target.department_designation = finder.castView(view, R.id.department_designation, "field 'department_designation'");
    view = finder.findRequiredView(source, R.id.heading, "field 'heading'");
    target.heading = finder.castView(view, R.id.heading, "field 'heading'");
    view = finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'");
    target.calendar_date = finder.castView(view, R.id.calendar_date, "field 'calendar_date'");
    view = finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'");
    target.heading_pic = finder.castView(view, R.id.heading_pic, "field 'heading_pic'");
    view = finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.calendar_date_layout = finder.castView(view, R.id.calendar_date_layout, "field 'calendar_date_layout'");
  }

  /**
   * Dropping these references lets the views be released along with the activity.
   */
  @Override public void unbind(LeaveActivity target) {
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.calendar_date = null;
    target.heading_pic = null;
    target.calendar_date_layout = null;
  }
}
