/*
 * Connects each view field of UserDirectoryFragment to its view in the given source through
 * ButterKnife's Finder, and clears those fields again. bind looks up an id for each of the ten
 * fields, casts the view and assigns it. unbind sets the same ten fields to null. bind must
 * therefore run before any of these fields is read, and after unbind every one of them is null.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

/**
 * Implements ButterKnife's ViewBinder for this single fragment type. The call
 * ButterKnife.bind(this, v) in the fragment's onCreateView leads to bind being called with that
 * view as source.
 */
public class UserDirectoryFragment$$ViewBinder implements ButterKnife.ViewBinder<UserDirectoryFragment> {
  /**
   * findRequiredView fails when the source has no view with the id, and the description string
   * names the field in that failure. castView then casts to the field's declared type, so a view
   * of another type also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final UserDirectoryFragment target, Object source) {
    target.calendar_date_layout = finder.castView(finder.<View>findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"),
    R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.username_dashboard = finder.castView(finder.<View>findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"),
    R.id.username_dashboard, "field 'username_dashboard'");
    target.department_designation = finder.castView(finder.<View>findRequiredView(source, R.id.department_designation, "field 'department_designation'"),
    R.id.department_designation, "field 'department_designation'");
    target.heading = finder.castView(finder.<View>findRequiredView(source, R.id.heading, "field 'heading'"),
    R.id.heading, "field 'heading'");
    target.heading_pic = finder.castView(finder.<View>findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"),
    R.id.heading_pic, "field 'heading_pic'");
    // The ids need not match the field names: spinner comes from spinnerdepartment, and the next
    // three fields come from search_user, show_list_user and progressBar1.
    target.spinner = finder.castView(finder.<View>findRequiredView(source, R.id.spinnerdepartment, "field 'spinner'"),
    R.id.spinnerdepartment, "field 'spinner'");
    target.search_user_list = finder.castView(finder.<View>findRequiredView(source, R.id.search_user, "field 'search_user_list'"),
    R.id.search_user, "field 'search_user_list'");
    target.show_user_recyclerview = finder.castView(finder.<View>findRequiredView(source, R.id.show_list_user, "field 'show_user_recyclerview'"),
    R.id.show_list_user, "field 'show_user_recyclerview'");
    target.progressBar = finder.castView(finder.<View>findRequiredView(source, R.id.progressBar1, "field 'progressBar'"),
    R.id.progressBar1, "field 'progressBar'");
    target.calendar_date = finder.castView(finder.<View>findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"),
    R.id.calendar_date, "field 'calendar_date'");
  }

  /**
   * Drops every view reference held by the fragment, so any of these fields read afterwards is
   * null.
   */
  @Override public void unbind(UserDirectoryFragment target) {
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.spinner = null;
    target.search_user_list = null;
    target.show_user_recyclerview = null;
    target.progressBar = null;
    target.calendar_date = null;
  }
}
