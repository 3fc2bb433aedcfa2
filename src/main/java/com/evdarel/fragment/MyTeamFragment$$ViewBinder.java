/*
 * Connects MyTeamFragment to its inflated layout: bind fills seven view fields by id, and unbind
 * sets the same seven back to null.
 */
package com.evdarel.fragment;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class MyTeamFragment$$ViewBinder implements ButterKnife.ViewBinder<MyTeamFragment> {
  @Override public void bind(ButterKnife.Finder finder, MyTeamFragment target, Object source) {
    // findRequiredView throws when an id is missing from source, and castView fails when the found
    // view does not match the field's type. The quoted field name goes into either error message,
    // so all seven views must exist in the layout before the fragment uses them.
    target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
    target.calendar_date_layout = finder.castView(finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.username_dashboard = finder.castView(finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
    target.department_designation = finder.castView(finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
    target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
    target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
    target.no_record_found = finder.castView(finder.findRequiredView(source, R.id.no_record_found, "field 'no_record_found'"), R.id.no_record_found, "field 'no_record_found'");
  }

  @Override public void unbind(MyTeamFragment target) {
    // Clearing the fields lets the views be released with the layout; the fragment must not touch
    // these fields after this.
    target.calendar_date = null;
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.no_record_found = null;
  }
}
