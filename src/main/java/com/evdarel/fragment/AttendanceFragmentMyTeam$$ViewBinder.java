/*
 * Connects the view fields of AttendanceFragmentMyTeam to views in its inflated layout and
 * releases them again. bind looks up each resource id, casts the view to the field's declared type
 * and assigns it. unbind sets the same seven fields back to null. The id-to-field pairs here
 * mirror the @Bind annotations in the fragment.
 */
package com.evdarel.fragment;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class AttendanceFragmentMyTeam$$ViewBinder implements ButterKnife.ViewBinder<AttendanceFragmentMyTeam> {
  /**
   * findRequiredView fails with ButterKnife's exception, whose message uses the quoted field
   * description, when an id is missing from source. A layout without any one of these seven ids
   * therefore stops binding at that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final AttendanceFragmentMyTeam target, Object source) {
      target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
      target.calendar_date_layout = finder.castView(finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
      target.username_dashboard = finder.castView(finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
      target.department_designation = finder.castView(finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
      target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
      target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
      target.no_record_found = finder.castView(finder.findRequiredView(source, R.id.no_record_found, "field 'no_record_found'"), R.id.no_record_found, "field 'no_record_found'");
  }

  /**
   * Nulling each field stops the fragment from keeping references to views of a layout that is
   * gone. After this call, any code that touches these fields gets a NullPointerException.
   */
  @Override public void unbind(AttendanceFragmentMyTeam target) {
      target.calendar_date = null;
      target.calendar_date_layout = null;
      target.username_dashboard = null;
      target.department_designation = null;
      target.heading = null;
      target.heading_pic = null;
      target.no_record_found = null;
  }
}
