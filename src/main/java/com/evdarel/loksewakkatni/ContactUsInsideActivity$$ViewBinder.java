/*
 * Copies six views of ContactUsInsideActivity's layout into the activity's @Bind fields when
 * ButterKnife.bind(this) runs, and sets all six back to null on unbind so the activity no longer
 * holds them.
 */
package com.evdarel.loksewakkatni;

import butterknife.ButterKnife;

public class ContactUsInsideActivity$$ViewBinder implements ButterKnife.ViewBinder<ContactUsInsideActivity> {
  @Override public void bind(ButterKnife.Finder finder, ContactUsInsideActivity target, Object source) {
    // Each lookup uses findRequiredView, so a layout missing any of these ids stops binding with
    // an error naming the quoted field.
    target.username_dashboard = finder.castView(finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
    target.department_designation = finder.castView(finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
    target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
    target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
    // castView casts to the field's declared ImageView type, so a view of another type under this
    // id fails during bind.
    target.calendar_date_layout = finder.castView(finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
  }

  @Override public void unbind(ContactUsInsideActivity target) {
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.calendar_date_layout = null;
    target.calendar_date = null;
  }
}
