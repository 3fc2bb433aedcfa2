/*
 * Copies six views from a TeamMemberFragment layout into the fragment's bound fields, and clears
 * them again. bind looks up each view by resource id as a required view and casts it to the
 * field's declared type, so a missing id or a wrong view type fails while binding. unbind sets the
 * same six fields to null, so the fragment holds no view references once its view is gone.
 */
package com.evdarel.fragment;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class TeamMemberFragment$$ViewBinder implements ButterKnife.ViewBinder<TeamMemberFragment> {
  /**
   * source is the root view given to ButterKnife.bind, and the quoted field name labels the
   * failure if a view is absent.
   */
  @Override public void bind(ButterKnife.Finder finder, TeamMemberFragment target, Object source) {
    target.calendar_date_layout = finder.castView(finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.username_dashboard = finder.castView(finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
    target.department_designation = finder.castView(finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
    target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
    target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
    target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
  }

  @Override public void unbind(TeamMemberFragment target) {
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.calendar_date = null;
  }
}
