/*
 * Binds TourActivity's views for ButterKnife: bind looks up each view id in source and assigns it,
 * cast to the field's type, to the matching package-visible field of the target. unbind sets the
 * same thirteen fields back to null so the activity no longer holds those views. The ids and
 * fields correspond one to one, so any view added to TourActivity with @Bind needs a matching pair
 * of lines in both methods.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.ButterKnife;

public class TourActivity$$ViewBinder implements ButterKnife.ViewBinder<TourActivity> {

    @Override
    public void bind(ButterKnife.Finder finder, final TourActivity target, Object source) {
        // findRequiredView throws when an id is absent and puts the quoted field description in
        // the message, so a layout that lacks any of these ids fails at bind time.
        View view;
        view = finder.findRequiredView(source, R.id.spin_vikaskhand, "field 'spin_vikaskhand'");
        target.spin_vikaskhand = finder.castView(view, R.id.spin_vikaskhand, "field 'spin_vikaskhand'");

        view = finder.findRequiredView(source, R.id.spin_grampanchayat, "field 'spin_grampanchayat'");
        target.spin_grampanchayat = finder.castView(view, R.id.spin_grampanchayat, "field 'spin_grampanchayat'");

        view = finder.findRequiredView(source, R.id.text_location, "field 'text_location'");
        target.text_location = finder.castView(view, R.id.text_location, "field 'text_location'");

        view = finder.findRequiredView(source, R.id.message, "field 'message'");
        target.message = finder.castView(view, R.id.message, "field 'message'");

        // The layout id get_lcoation is bound to the field iconlocation; the description string
        // names the field, not the id.
        view = finder.findRequiredView(source, R.id.get_lcoation, "field 'iconlocation'");
        target.iconlocation = finder.castView(view, R.id.get_lcoation, "field 'iconlocation'");

        // The submit button id submit_tour goes into btnsubmit, the view that gets the submit
        // click listener.
        view = finder.findRequiredView(source, R.id.submit_tour, "field 'btnsubmit'");
        target.btnsubmit = finder.castView(view, R.id.submit_tour, "field 'btnsubmit'");

        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        // castView casts to the field's declared type, here the support Toolbar, so a different
        // widget with this id fails during binding.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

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

        view = finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'");
        target.calendar_date = finder.castView(view, R.id.calendar_date, "field 'calendar_date'");
    }

    @Override
    public void unbind(TourActivity target) {
        // Nulls all the fields set in bind, in the same order.
        target.spin_vikaskhand = null;
        target.spin_grampanchayat = null;
        target.text_location = null;
        target.message = null;
        target.iconlocation = null;
        target.btnsubmit = null;
        target.toolbar = null;
        target.calendar_date_layout = null;
        target.username_dashboard = null;
        target.department_designation = null;
        target.heading = null;
        target.heading_pic = null;
        target.calendar_date = null;
    }
}
