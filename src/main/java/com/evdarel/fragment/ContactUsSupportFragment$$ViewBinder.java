/*
 * Connects a ContactUsSupportFragment to its inflated layout. bind finds ten views by id and casts
 * each into its field. It also attaches listeners so that taps on the whatsapp and mail images
 * call whatsappMail and msilSend. unbind nulls the same ten fields. The fragment binds right after
 * inflating its layout, and every id looked up here must exist in that layout.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class ContactUsSupportFragment$$ViewBinder implements ButterKnife.ViewBinder<com.evdarel.fragment.ContactUsSupportFragment> {
    @Override public void bind(ButterKnife.Finder finder, final com.evdarel.fragment.ContactUsSupportFragment target, Object source) {
        View view;
        // Each required lookup throws with the quoted description if the id is missing from
        // source. castView reports that description if the view's type does not fit the field.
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
        // whatsapp is both stored and given a listener. The listener keeps target, so a tap
        // reaches the fragment's whatsappMail.
        view = finder.findRequiredView(source, R.id.whatsapp, "field 'whatsapp' and method 'whatsappMail'");
        target.whatsapp = finder.castView(view, R.id.whatsapp, "field 'whatsapp'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.whatsappMail(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mail, "field 'mail' and method 'msilSend'");
        target.mail = finder.castView(view, R.id.mail, "field 'mail'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.msilSend(p0);
                    }
                });
        // The view with id link_com is stored in the field named tv, which the fragment uses for
        // its link text.
        view = finder.findRequiredView(source, R.id.link_com, "field 'tv'");
        target.tv = finder.castView(view, R.id.link_com, "field 'tv'");
        view = finder.findRequiredView(source, R.id.main_op_support, "field 'main_op_support'");
        target.main_op_support = finder.castView(view, R.id.main_op_support, "field 'main_op_support'");
    }

    /**
     * Only fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(com.evdarel.fragment.ContactUsSupportFragment target) {
        target.calendar_date = null;
        target.calendar_date_layout = null;
        target.username_dashboard = null;
        target.department_designation = null;
        target.heading = null;
        target.heading_pic = null;
        target.whatsapp = null;
        target.mail = null;
        target.tv = null;
        target.main_op_support = null;
    }
}
