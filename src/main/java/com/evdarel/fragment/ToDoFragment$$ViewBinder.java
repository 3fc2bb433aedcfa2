package com.evdarel.fragment;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class ToDoFragment$$ViewBinder implements ButterKnife.ViewBinder<ToDoFragment> {
  /**
   * Runs from ButterKnife.bind in onCreateView, before any of these fields is read; the quoted
   * field name labels the error if a view is missing.
   */
  @Override public void bind(ButterKnife.Finder finder, ToDoFragment target, Object source) {
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
    target.calendar_date_layout = finder.castView(finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.username_dashboard = finder.castView(finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
    target.department_designation = finder.castView(finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
    target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
    target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
    target.no_record_found = finder.castView(finder.findRequiredView(source, R.id.no_record_found, "field 'no_record_found'"), R.id.no_record_found, "field 'no_record_found'");
  }

  /**
   * Only the view fields are cleared; taskItems and the adapter are left as they are.
   */
  @Override public void unbind(ToDoFragment target) {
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
