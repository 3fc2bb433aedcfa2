/*
 * Binds six header views of the ticket capture screen to the fields of a
 * CaptureTicketImageActivity, and clears them again. ButterKnife.bind(this) in that activity calls
 * bind once setContentView has supplied the layout. Each view is found by its resource id in the
 * source and then cast to the type of its field. unbind nulls the same six fields, so the activity
 * stops holding those views.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife;

public class CaptureTicketImageActivity$$ViewBinder implements ButterKnife.ViewBinder<CaptureTicketImageActivity> {
  public CaptureTicketImageActivity$$ViewBinder() {
  }

  /**
   * For each id, findRequiredView fails with the quoted field description if the layout lacks that
   * view, and castView then casts the view to the field's declared type. A missing or mistyped
   * view stops binding at that field, and later fields stay unset.
   */
  public void bind(final ButterKnife.Finder finder, final CaptureTicketImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendar_date_layout, "field \'calendar_date_layout\'");
    target.calendar_date_layout = finder.castView(view, R.id.calendar_date_layout, "field \'calendar_date_layout\'");
    view = finder.findRequiredView(source, R.id.username_dashboard, "field \'username_dashboard\'");
    target.username_dashboard = finder.castView(view, R.id.username_dashboard, "field \'username_dashboard\'");
    view = finder.findRequiredView(source, R.id.department_designation, "field \'department_designation\'");
    target.department_designation = finder.castView(view, R.id.department_designation, "field \'department_designation\'");
    view = finder.findRequiredView(source, R.id.heading, "field \'heading\'");
    target.heading = finder.castView(view, R.id.heading, "field \'heading\'");
    view = finder.findRequiredView(source, R.id.heading_pic, "field \'heading_pic\'");
    target.heading_pic = finder.castView(view, R.id.heading_pic, "field \'heading_pic\'");
    view = finder.findRequiredView(source, R.id.calendar_date, "field \'calendar_date\'");
    target.calendar_date = finder.castView(view, R.id.calendar_date, "field \'calendar_date\'");
  }

  /**
   * Sets exactly the six fields that bind assigned back to null, so any code that uses them after
   * unbinding will meet nulls.
   */
  public void unbind(CaptureTicketImageActivity target) {
    target.calendar_date_layout = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.calendar_date = null;
  }
}
