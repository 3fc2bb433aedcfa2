/*
 * ButterKnife binder that fills the six @Bind fields of CustomCalendarActivity from the inflated
 * view and sets them back to null on unbind. findRequiredView fails with the quoted field
 * description when an id is missing from the layout, and castView converts each view to its
 * field's declared type.
 */
package com.evdarel.Attendence;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class CustomCalendarActivity$$ViewBinder<T extends CustomCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses the same id as the field's @Bind annotation, so ids and field names here
    // must stay in step with the fragment.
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
  }

  @Override public void unbind(T target) {
    // Only the fragment's references are cleared. The views themselves are left as they are.
    target.calendar_date = null;
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
  }
}
