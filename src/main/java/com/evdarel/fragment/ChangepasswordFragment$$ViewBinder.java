/*
 * Connects the view fields of ChangepasswordFragment to views in its inflated layout and clears
 * them on unbind. bind finds each view by resource id, casts it to the field's type and assigns
 * it. unbind nulls the same ten fields. Each pair matches the fragment's @Bind annotations,
 * including the one field whose name differs from its id.
 */
package com.evdarel.fragment;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class ChangepasswordFragment$$ViewBinder implements ButterKnife.ViewBinder<ChangepasswordFragment> {
  /**
   * Each lookup is required. If any of these ids is absent from source, binding fails at that
   * field with the quoted description in the error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final ChangepasswordFragment target, Object source) {
      target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
      target.username_dashboard = finder.castView(finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
      target.department_designation = finder.castView(finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
      target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
      target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
      target.calendar_date_layout = finder.castView(finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
      target.currentpassword = finder.castView(finder.findRequiredView(source, R.id.currentpassword, "field 'currentpassword'"), R.id.currentpassword, "field 'currentpassword'");
      target.newpasswordid = finder.castView(finder.findRequiredView(source, R.id.newpasswordid, "field 'newpasswordid'"), R.id.newpasswordid, "field 'newpasswordid'");
      target.confirmnewpasswordid = finder.castView(finder.findRequiredView(source, R.id.confirmnewpasswordid, "field 'confirmnewpasswordid'"), R.id.confirmnewpasswordid, "field 'confirmnewpasswordid'");
      // The field is named submit, but the view is found by the id submitedid. Renaming either
      // side means changing both this line and the @Bind annotation.
      target.submit = finder.castView(finder.findRequiredView(source, R.id.submitedid, "field 'submit'"), R.id.submitedid, "field 'submit'");
  }

  /**
   * Setting every field to null drops the fragment's references to views of the destroyed layout.
   * Any later use of these fields throws a NullPointerException.
   */
  @Override public void unbind(ChangepasswordFragment target) {
      target.calendar_date = null;
      target.username_dashboard = null;
      target.department_designation = null;
      target.heading = null;
      target.heading_pic = null;
      target.calendar_date_layout = null;
      target.currentpassword = null;
      target.newpasswordid = null;
      target.confirmnewpasswordid = null;
      target.submit = null;
  }
}
