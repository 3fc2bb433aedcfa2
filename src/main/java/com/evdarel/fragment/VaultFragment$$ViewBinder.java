/*
 * Butter Knife binder for VaultFragment. bind finds nine required views in source and stores each
 * one, cast, in the fragment's matching field, then attaches AddClickListener to the add button.
 * unbind sets the same nine fields back to null.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class VaultFragment$$ViewBinder implements ButterKnife.ViewBinder<VaultFragment> {
  /**
   * findRequiredView throws when a view is missing; the description string is used only to name
   * the field or method in that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final VaultFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    // castView casts to the field's declared type, so a layout view of another type fails here
    // with the same description.
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.addBtnLayout, "field 'addBtnLayout'");
    target.addBtnLayout = finder.castView(view, R.id.addBtnLayout, "field 'addBtnLayout'");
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
    // addbtn is not kept in a field; its only link to the fragment is the listener, which receives
    // this binder and the target.
    view = finder.findRequiredView(source, R.id.addbtn, "method 'ADD'");
    view.setOnClickListener(
      new AddClickListener(this, target));
  }

  /**
   * Only the field references are cleared, so the fragment stops holding views from the destroyed
   * layout; the listener on addbtn is left as it is.
   */
  @Override public void unbind(VaultFragment target) {
    target.listview = null;
    target.addBtnLayout = null;
    target.calendar_date = null;
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.no_record_found = null;
  }
}
