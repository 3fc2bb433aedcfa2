/*
 * Connects a ContactUsReplyFragment to its inflated layout. bind looks up nine views by resource
 * id, casts each to its field's type and stores it, then gives the add button a click listener
 * that forwards to btnClick. unbind sets the same nine fields back to null. The fragment calls
 * ButterKnife.bind(this, view) right after inflating, which reaches bind with that view as source,
 * and calls ButterKnife.unbind(this) in onDestroyView, which reaches unbind.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class ContactUsReplyFragment$$ViewBinder implements ButterKnife.ViewBinder<com.evdarel.fragment.ContactUsReplyFragment> {
    @Override public void bind(ButterKnife.Finder finder, final com.evdarel.fragment.ContactUsReplyFragment target, Object source) {
        View view;
        // findRequiredView throws with the quoted description if the id is absent from source, so
        // the layout must contain every id looked up here. castView reports the same description
        // if the view does not fit the field's type.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.addBtnLayout, "field 'addBtnLayout'");
        target.addBtnLayout = finder.castView(view, R.id.addBtnLayout, "field 'addBtnLayout'");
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
        view = finder.findRequiredView(source, R.id.no_record_found, "field 'no_record_found'");
        target.no_record_found = finder.castView(view, R.id.no_record_found, "field 'no_record_found'");
        // The add button is not kept in a field; only its listener is set. That anonymous listener
        // holds target, so taps reach the fragment's btnClick for as long as the view lives.
        view = finder.findRequiredView(source, R.id.addbtn, "method 'btnClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.btnClick(p0);
                    }
                });
    }

    /**
     * Only the fields are cleared; the add button keeps its listener.
     */
    @Override public void unbind(com.evdarel.fragment.ContactUsReplyFragment target) {
        target.listview = null;
        target.addBtnLayout = null;
        target.calendar_date_layout = null;
        target.username_dashboard = null;
        target.department_designation = null;
        target.heading = null;
        target.heading_pic = null;
        target.calendar_date = null;
        target.no_record_found = null;
    }
}
