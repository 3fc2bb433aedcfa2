/*
 * Connects ProfileEdit_Activity to its layout: bind looks up each view by id in the source, casts
 * it into the matching activity field, and for the button ids wires clicks to the activity's
 * handler methods; unbind clears the fields again. bind has to run after the layout is set, since
 * every lookup is required and a missing id makes findRequiredView throw with the quoted field or
 * method description in its message. Six ids get click handlers, and two of them, save_profile and
 * cancle_profile, have no field at all, so only their listeners tie them to the activity.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife;

public class ProfileEdit_Activity$$ViewBinder implements ButterKnife.ViewBinder<ProfileEdit_Activity> {
  /**
   * source is the object the finder searches, here the activity itself; the single local view is
   * reused for every lookup, so each setOnClickListener call must come right after its own
   * findRequiredView, before view is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final ProfileEdit_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cordinate_layout, "field 'cordinate_layout'");
    // castView casts to whatever type the target field has, so changing a field's declared type
    // without changing the widget in the layout makes this line fail at bind time.
    target.cordinate_layout = finder.castView(view, R.id.cordinate_layout, "field 'cordinate_layout'");
    view = finder.findRequiredView(source, R.id.name_edittext, "field 'name_editText'");
    target.name_editText = finder.castView(view, R.id.name_edittext, "field 'name_editText'");
    view = finder.findRequiredView(source, R.id.mobile_editText, "field 'mobile_editText'");
    target.mobile_editText = finder.castView(view, R.id.mobile_editText, "field 'mobile_editText'");
    view = finder.findRequiredView(source, R.id.email_editText, "field 'email_editText'");
    target.email_editText = finder.castView(view, R.id.email_editText, "field 'email_editText'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.address_edit, "field 'address_edit'");
    target.address_edit = finder.castView(view, R.id.address_edit, "field 'address_edit'");
    view = finder.findRequiredView(source, R.id.latitude, "field 'latitude'");
    target.latitude = finder.castView(view, R.id.latitude, "field 'latitude'");
    view = finder.findRequiredView(source, R.id.longitude, "field 'longitude'");
    target.longitude = finder.castView(view, R.id.longitude, "field 'longitude'");
    view = finder.findRequiredView(source, R.id.get_lcoation, "field 'get_location' and method 'GetLocation'");
    target.get_location = finder.castView(view, R.id.get_lcoation, "field 'get_location'");
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap runs GetLocation once; p0 is the clicked view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.GetLocation(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.profile_layout, "field 'profile_layout'");
    target.profile_layout = finder.castView(view, R.id.profile_layout, "field 'profile_layout'");
    view = finder.findRequiredView(source, R.id.location_layout, "field 'location_layout'");
    target.location_layout = finder.castView(view, R.id.location_layout, "field 'location_layout'");
    view = finder.findRequiredView(source, R.id.capture_pic, "field 'capture_pic' and method 'CapturePic'");
    target.capture_pic = finder.castView(view, R.id.capture_pic, "field 'capture_pic'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.CapturePic(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.designation_editText, "field 'designation_editText'");
    target.designation_editText = finder.castView(view, R.id.designation_editText, "field 'designation_editText'");
    view = finder.findRequiredView(source, R.id.dep_name, "field 'dep_name'");
    target.dep_name = finder.castView(view, R.id.dep_name, "field 'dep_name'");
    view = finder.findRequiredView(source, R.id.save_location, "field 'save_location' and method 'SAVELOCATION'");
    target.save_location = finder.castView(view, R.id.save_location, "field 'save_location'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.SAVELOCATION(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancle_location, "field 'cancle_location' and method 'CancleLocation'");
    target.cancle_location = finder.castView(view, R.id.cancle_location, "field 'cancle_location'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.CancleLocation(p0);
        }
      });
    // No field is bound for this id; the view is fetched only to attach the SAVE listener, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.save_profile, "method 'SAVE'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.SAVE(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cancle_profile, "method 'CancleProfile'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.CancleProfile(p0);
        }
      });
  }

  /**
   * Nulls the sixteen view fields so the activity stops holding the views; the click listeners set
   * in bind stay on the views and still point at target.
   */
  @Override public void unbind(ProfileEdit_Activity target) {
    target.cordinate_layout = null;
    target.name_editText = null;
    target.mobile_editText = null;
    target.email_editText = null;
    target.username = null;
    target.address_edit = null;
    target.latitude = null;
    target.longitude = null;
    target.get_location = null;
    target.profile_layout = null;
    target.location_layout = null;
    target.capture_pic = null;
    target.designation_editText = null;
    target.dep_name = null;
    target.save_location = null;
    target.cancle_location = null;
  }
}
