/*
 * Binds sixteen view fields of an AttendanceFragment to the widgets with matching ids in the
 * inflated layout, and later clears them. ButterKnife.bind(this, rootView) in
 * AttendanceFragment.onCreateView reaches bind. For each id, bind looks the view up in source
 * through the Finder and then casts it to the field's declared type. unbind sets the same sixteen
 * fields back to null, so the fragment no longer holds the views. bind must run before the
 * fragment touches any of these fields, and the fields are null again after unbind.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

/**
 * The type bound T limits this binder to AttendanceFragment and its subclasses, so each assignment
 * targets the fields declared there.
 */
public class AttendanceFragment$$ViewBinder<T extends com.evdarel.fragment.AttendanceFragment> implements ViewBinder<T> {
  /**
   * Each view is required: when an id is missing from source, findRequiredView fails and uses the
   * quoted text to name the field in the error, so a layout lacking any of these ids cannot be
   * bound.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is cast at once before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'");
    target.calendar_date = finder.castView(view, R.id.calendar_date, "field 'calendar_date'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
    view = finder.findRequiredView(source, R.id.search_activity_login, "field 'search_activity_login'");
    target.search_activity_login = finder.castView(view, R.id.search_activity_login, "field 'search_activity_login'");
    view = finder.findRequiredView(source, R.id.callUserDcr, "field 'callUserDcr'");
    target.callUserDcr = finder.castView(view, R.id.callUserDcr, "field 'callUserDcr'");
    view = finder.findRequiredView(source, R.id.userNameDcr, "field 'userNameDcr'");
    target.userNameDcr = finder.castView(view, R.id.userNameDcr, "field 'userNameDcr'");
    view = finder.findRequiredView(source, R.id.userDesignation, "field 'userDesignation'");
    target.userDesignation = finder.castView(view, R.id.userDesignation, "field 'userDesignation'");
    view = finder.findRequiredView(source, R.id.userMobile, "field 'userMobile'");
    target.userMobile = finder.castView(view, R.id.userMobile, "field 'userMobile'");
    view = finder.findRequiredView(source, R.id.userDepartment, "field 'userDepartment'");
    target.userDepartment = finder.castView(view, R.id.userDepartment, "field 'userDepartment'");
    view = finder.findRequiredView(source, R.id.userDetailLayout, "field 'userDetailLayout'");
    target.userDetailLayout = finder.castView(view, R.id.userDetailLayout, "field 'userDetailLayout'");
    view = finder.findRequiredView(source, R.id.list_dcr, "field 'list_dcr'");
    target.list_dcr = finder.castView(view, R.id.list_dcr, "field 'list_dcr'");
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
   * Clears exactly the fields that bind set, in the same order, so a field added to bind also
   * needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.calendar_date = null;
    target.search_layout = null;
    target.search_activity_login = null;
    target.callUserDcr = null;
    target.userNameDcr = null;
    target.userDesignation = null;
    target.userMobile = null;
    target.userDepartment = null;
    target.userDetailLayout = null;
    target.list_dcr = null;
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.no_record_found = null;
  }
}
