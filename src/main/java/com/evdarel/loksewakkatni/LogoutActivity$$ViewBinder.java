/*
 * Connects each view of the logout layout to its LogoutActivity field and routes four of those
 * views to click methods. bind looks up every id in source through finder, which fails with the
 * quoted description when the id is missing. It then casts the view to the field's type. For
 * button1, button2, checkout_btn and checkout_no it also sets a debouncing listener that calls
 * back into target. unbind nulls the same sixteen fields, so bind must run after the layout is set
 * and before any field is read.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LogoutActivity$$ViewBinder implements ViewBinder<LogoutActivity> {
  /**
   * view is reused for each clickable view. Every listener captures only the final target, so
   * reassigning view does not change the listeners set earlier.
   */
  @Override public void bind(Finder finder, final LogoutActivity target, Object source) {
      View view;
      // button1 fills the field buttonYes, yet its click calls NO. The description names both
      // uses, so a missing-view failure points at each of them.
      view = finder.findRequiredView(source, R.id.button1, "field 'buttonYes' and method 'NO'");
      target.buttonYes = finder.castView(view, R.id.button1, "field 'buttonYes'");
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.NO(p0);
        }
      });
      // button2 fills buttonNo, yet its click calls YES, which performs the logout.
      view = finder.findRequiredView(source, R.id.button2, "field 'buttonNo' and method 'YES'");
      target.buttonNo = finder.castView(view, R.id.button2, "field 'buttonNo'");
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.YES(p0);
        }
      });
      // Views from here on that have no listener are only looked up and cast. A view whose type
      // does not match the field's declared type makes the cast fail.
      target.layout_logout_btn = finder.castView((View)finder.findRequiredView(source, R.id.layout_logout_btn, "field 'layout_logout_btn'"), R.id.layout_logout_btn, "field 'layout_logout_btn'");
      target.checkout_yes = finder.castView((View)finder.findRequiredView(source, R.id.checkout_yes, "field 'checkout_yes'"), R.id.checkout_yes, "field 'checkout_yes'");
      target.checkout_message_3 = finder.castView((View)finder.findRequiredView(source, R.id.checkout_message_3, "field 'checkout_message_3'"), R.id.checkout_message_3, "field 'checkout_message_3'");
      target.layout_checkout_btn = finder.castView((View)finder.findRequiredView(source, R.id.layout_checkout_btn, "field 'layout_checkout_btn'"), R.id.layout_checkout_btn, "field 'layout_checkout_btn'");
      view = finder.findRequiredView(source, R.id.checkout_btn, "field 'checkout_btn' and method 'checkoutUser'");
      target.checkout_btn = finder.castView(view, R.id.checkout_btn, "field 'checkout_btn'");
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkoutUser(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.checkout_no, "field 'checkout_no' and method 'backTOMain'");
      target.checkout_no = finder.castView(view, R.id.checkout_no, "field 'checkout_no'");
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backTOMain(p0);
        }
      });
      target.checkout_message_4 = finder.castView((View)finder.findRequiredView(source, R.id.checkout_message_4, "field 'checkout_message_4'"), R.id.checkout_message_4, "field 'checkout_message_4'");
      target.checkout_message_6 = finder.castView((View)finder.findRequiredView(source, R.id.checkout_message_6, "field 'checkout_message_6'"), R.id.checkout_message_6, "field 'checkout_message_6'");
      target.username_dashboard = finder.castView((View)finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
      target.department_designation = finder.castView((View)finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
      target.heading = finder.castView((View)finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
      target.heading_pic = finder.castView((View)finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
      target.calendar_date_layout = finder.castView((View)finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
      target.calendar_date = finder.castView((View)finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views. A field added to
   * bind needs its own line here.
   */
  @Override public void unbind(LogoutActivity target) {
      target.buttonYes = null;
      target.buttonNo = null;
      target.layout_logout_btn = null;
      target.checkout_yes = null;
      target.checkout_message_3 = null;
      target.layout_checkout_btn = null;
      target.checkout_btn = null;
      target.checkout_no = null;
      target.checkout_message_4 = null;
      target.checkout_message_6 = null;
      target.username_dashboard = null;
      target.department_designation = null;
      target.heading = null;
      target.heading_pic = null;
      target.calendar_date_layout = null;
      target.calendar_date = null;
  }
}
