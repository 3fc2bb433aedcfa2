/*
 * Connects ForgotPasswordActivity's annotated fields and click handlers to the views of its
 * layout. bind looks up each required view by id, casts it into the matching field on the target,
 * and attaches debouncing click listeners that forward to SUBMIT and CLOSE. unbind clears the four
 * view fields again.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotPasswordActivity$$ViewBinder implements ButterKnife.ViewBinder<ForgotPasswordActivity> {
  @Override public void bind(ButterKnife.Finder finder, final ForgotPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id._userTxt, "field '_userTxt'");
    target._userTxt = finder.castView(view, R.id._userTxt, "field '_userTxt'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
    // The view with id calendar_date is stored in the field forgot_password_time_head, so the id
    // and the field name differ here.
    view = finder.findRequiredView(source, R.id.calendar_date, "field 'forgot_password_time_head'");
    target.forgot_password_time_head = finder.castView(view, R.id.calendar_date, "field 'forgot_password_time_head'");
    view = finder.findRequiredView(source, R.id._mobileTxt, "field '_mobileTxt'");
    target._mobileTxt = finder.castView(view, R.id._mobileTxt, "field '_mobileTxt'");
    // The submit and close buttons get listeners only and are not kept in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id._submitbtn, "method 'SUBMIT'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.SUBMIT(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id._closebtn, "method 'CLOSE'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.CLOSE(p0
          );
        }
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(ForgotPasswordActivity target) {
    target._userTxt = null;
    target.textView8 = null;
    target.forgot_password_time_head = null;
    target._mobileTxt = null;
  }
}
