/*
 * Connects a TourShowFragment to its inflated layout: bind looks up each view by id, stores it in
 * the matching fragment field and wires the add button to the fragment's ADD method. unbind drops
 * those field references once the views are no longer needed.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class TourShowFragment$$ViewBinder implements ButterKnife.ViewBinder<TourShowFragment> {
    @Override
    public void bind(ButterKnife.Finder finder, final TourShowFragment target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from source, and
        // castView converts the found View to the field's declared type. A layout that lacks any
        // of these ids therefore stops binding at that line.
        target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        target.addBtnLayout = finder.castView(finder.findRequiredView(source, R.id.addBtnLayout, "field 'addBtnLayout'"), R.id.addBtnLayout, "field 'addBtnLayout'");
        target.calendar_date_layout = finder.castView(finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'"), R.id.calendar_date_layout, "field 'calendar_date_layout'");
        target.username_dashboard = finder.castView(finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'"), R.id.username_dashboard, "field 'username_dashboard'");
        target.department_designation = finder.castView(finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'"), R.id.department_designation, "field 'department_designation'");
        target.heading = finder.castView(finder.findRequiredView(source, R.id.heading, "field 'heading'"), R.id.heading, "field 'heading'");
        target.heading_pic = finder.castView(finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'"), R.id.heading_pic, "field 'heading_pic'");
        target.calendar_date = finder.castView(finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'"), R.id.calendar_date, "field 'calendar_date'");
        target.no_record_found = finder.castView(finder.findRequiredView(source, R.id.no_record_found, "field 'no_record_found'"), R.id.no_record_found, "field 'no_record_found'");
        // The add button gets no field of its own; each click is forwarded to the fragment's ADD
        // method along with the clicked view.
        View findRequiredView = finder.findRequiredView(source, R.id.addbtn, "method 'ADD'");
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.ADD(view);
            }
        });
    }

    @Override
    public void unbind(TourShowFragment target) {
        // Only the fields are cleared here; the click listener set in bind stays attached to the
        // button view.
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
