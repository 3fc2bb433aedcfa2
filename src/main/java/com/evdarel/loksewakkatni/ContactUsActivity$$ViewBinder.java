/*
 * Copies the three views bound in ContactUsActivity into its fields when ButterKnife.bind(this)
 * runs, and sets them back to null on unbind.
 */
package com.evdarel.loksewakkatni;

import butterknife.ButterKnife;

public class ContactUsActivity$$ViewBinder implements ButterKnife.ViewBinder<ContactUsActivity> {
  @Override public void bind(ButterKnife.Finder finder, ContactUsActivity target, Object source) {
    // findRequiredView stops binding with an error naming the quoted field if the layout lacks
    // this id.
    target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
    target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
    target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
  }

  @Override public void unbind(ContactUsActivity target) {
    target.calendar_date = null;
    target.heading = null;
    target.heading_pic = null;
  }
}
