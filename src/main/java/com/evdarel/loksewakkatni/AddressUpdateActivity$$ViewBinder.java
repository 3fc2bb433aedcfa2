/*
 * ButterKnife binder for AddressUpdateActivity. bind looks up each required view in the source by
 * id, casts it into the matching field on the target, and attaches click listeners for the update
 * button and the picture-capture view; unbind sets the fields back to null. findRequiredView
 * throws when an id is missing, and the quoted description names the affected field or method in
 * the message, so the layout must contain every id listed here.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife;

@SuppressWarnings("ALL")
public class AddressUpdateActivity$$ViewBinder<T extends AddressUpdateActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Called through ButterKnife.bind(this) after setContentView, so source is the activity and
	 * the views come from its inflated layout.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		target.address_picture = finder.castView((View) finder.findRequiredView(source, R.id.address_picture, "field 'address_picture'"), R.id.address_picture, "field 'address_picture'");
		target.user_google_fetch_location = finder.castView((View) finder.findRequiredView(source, R.id.user_google_fetch_location, "field 'user_google_fetch_location'"), R.id.user_google_fetch_location, "field 'user_google_fetch_location'");
		target.user_entered_location = finder.castView((View) finder.findRequiredView(source, R.id.user_entered_location, "field 'user_entered_location'"), R.id.user_entered_location, "field 'user_entered_location'");
		// The same view is stored in address_update and also receives UpdateAddressClickListener,
		// which is why the description string mentions both the field and the method.
		view = (View) finder.findRequiredView(source, R.id.address_update, "field 'address_update' and method 'updateAddress'");
		target.address_update = finder.castView(view, R.id.address_update, "field 'address_update'");
		view.setOnClickListener(new UpdateAddressClickListener(this, target));
		target.calendar_date = finder.castView((View) finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
		target.username_dashboard = finder.castView((View) finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
		target.department_designation = finder.castView((View) finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
		target.heading = finder.castView((View) finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
		target.heading_pic = finder.castView((View) finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
		target.calendar_date_layout = finder.castView((View) finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
		target.current_location = finder.castView((View) finder.findRequiredView(source, R.id.current_location, "field 'current_location'"), R.id.current_location, "field 'current_location'");
		// capture_pic_address has no field on the target. The view is looked up only to attach the
		// listener, so unbind has nothing to clear for it.
		view = (View) finder.findRequiredView(source, R.id.capture_pic_address, "method 'addresPicCapture'");
		view.setOnClickListener(new AddressPicCaptureClickListener(this, target));
	}

	/**
	 * Only the view fields are nulled; the click listeners stay attached to the views themselves.
	 */
	@Override public void unbind(T target) {
		target.address_picture = null;
		target.user_google_fetch_location = null;
		target.user_entered_location = null;
		target.address_update = null;
		target.calendar_date = null;
		target.username_dashboard = null;
		target.department_designation = null;
		target.heading = null;
		target.heading_pic = null;
		target.calendar_date_layout = null;
		target.current_location = null;
	}
}
