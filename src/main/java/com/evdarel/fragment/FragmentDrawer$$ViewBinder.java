/*
 * Connects FragmentDrawer's view fields and click handlers to the views of an inflated drawer
 * layout, and later clears those fields. bind looks up each required view by resource id in source
 * through the Finder, casts it to the field's widget type and stores it on the target. Where a
 * view also has a handler, bind attaches a DebouncingOnClickListener that passes the clicked view
 * to the matching FragmentDrawer method. unbind nulls the same twelve fields but leaves the
 * listeners on the views. bind must run before any FragmentDrawer code reads those fields.
 */
package com.evdarel.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

/**
 * Typed to FragmentDrawer, so target gives direct access to its package-private bound fields from
 * this same package.
 */
public class FragmentDrawer$$ViewBinder implements ButterKnife.ViewBinder<com.evdarel.fragment.FragmentDrawer> {
  @Override @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final com.evdarel.fragment.FragmentDrawer target, Object source) {
    // One View variable is reused for every lookup. Each listener calls target, not view, so
    // reassigning view later does not change which handler runs.
    View view;
    // findRequiredView throws with this description when the id is absent from source, so every id
    // listed here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id._usernameTxt, "field '_usernameTxt'");
    target._usernameTxt = (TextView) finder.castView(view, R.id._usernameTxt, "field '_usernameTxt'");
    // The description names both the field and the method, so a missing view reports both bindings
    // at once.
    view = (View) finder.findRequiredView(source, R.id.update_address, "field 'update_address' and method 'updateOfficeAddress'");
    target.update_address = (TextView) finder.castView(view, R.id.update_address, "field 'update_address'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap reaches updateOfficeAddress once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateOfficeAddress(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id._nameTxt, "field '_nameTxt'");
    target._nameTxt = (TextView) finder.castView(view, R.id._nameTxt, "field '_nameTxt'");
    // The field and id names differ here: user_pic is filled from user_pic_navigation.
    view = (View) finder.findRequiredView(source, R.id.user_pic_navigation, "field 'user_pic'");
    target.user_pic = (ImageView) finder.castView(view, R.id.user_pic_navigation, "field 'user_pic'");
    view = (View) finder.findRequiredView(source, R.id._homebtn, "field '_homebtn' and method 'HOME'");
    target._homebtn = (TextView) finder.castView(view, R.id._homebtn, "field '_homebtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.HOME(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.changepasswordid, "field 'changepasswordid' and method 'changepasswordid'");
    target.changepasswordid = (TextView) finder.castView(view, R.id.changepasswordid, "field 'changepasswordid'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changepasswordid(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.leave, "field 'leave' and method 'leave'");
    target.leave = (TextView) finder.castView(view, R.id.leave, "field 'leave'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.leave(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.howtouseid, "field 'howtouseid' and method 'howtouseid'");
    target.howtouseid = (TextView) finder.castView(view, R.id.howtouseid, "field 'howtouseid'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.howtouseid(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.contactusid, "field 'contactusid' and method 'contactusid'");
    target.contactusid = (TextView) finder.castView(view, R.id.contactusid, "field 'contactusid'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.contactusid(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id._gohome, "field '_gohome'");
    target._gohome = (TextView) finder.castView(view, R.id._gohome, "field '_gohome'");
    // _update_database holds the container at _update_database_btn and gets no listener. The click
    // handler sits on the button _update_database_text below.
    view = (View) finder.findRequiredView(source, R.id._update_database_btn, "field '_update_database'");
    target._update_database = (LinearLayout) finder.castView(view, R.id._update_database_btn, "field '_update_database'");
    view = (View) finder.findRequiredView(source, R.id._update_database_text, "field '_update_database_text' and method 'updateDatabase'");
    target._update_database_text = (Button) finder.castView(view, R.id._update_database_text, "field '_update_database_text'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateDatabase(p0);
        }
      });
    // _loginbtn has no field on the target, only the LOGOUT handler, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id._loginbtn, "method 'LOGOUT'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.LOGOUT(p0);
        }
      });
  }

  /**
   * Only drops the references held by target. The click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(com.evdarel.fragment.FragmentDrawer target) {
    target._usernameTxt = null;
    target.update_address = null;
    target._nameTxt = null;
    target.user_pic = null;
    target._homebtn = null;
    target.changepasswordid = null;
    target.leave = null;
    target.howtouseid = null;
    target.contactusid = null;
    target._gohome = null;
    target._update_database = null;
    target._update_database_text = null;
  }
}
