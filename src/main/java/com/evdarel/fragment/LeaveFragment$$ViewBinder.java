/*
 * Connects LeaveFragment's view fields and its leave button to the views in an inflated layout,
 * and detaches them again. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. It then gives the leave button a debounced
 * click listener that calls the target's Leave method. unbind sets the same twelve fields back to
 * null so the fragment stops holding the views. ButterKnife.bind in LeaveFragment.onCreateView
 * passes the fragment as target and its root view as source.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.evdarel.loksewakkatni.R;

public class LeaveFragment$$ViewBinder implements ButterKnife.ViewBinder<com.evdarel.fragment.LeaveFragment> {
  @Override public void bind(final Finder finder, final com.evdarel.fragment.LeaveFragment target, Object source) {
    View view;
    // A required view that is absent from the source makes the lookup fail with an error naming
    // the field from the description string, so a layout missing any of these ids breaks binding
    // at once.
    view = finder.findRequiredView(source, R.id.listrecycle, "field 'listrecycle'");
    // castView converts to whatever type the target field declares, so a view of the wrong class
    // in the layout fails here with the same field description.
    target.listrecycle = finder.castView(view, R.id.listrecycle, "field 'listrecycle'");
    view = finder.findRequiredView(source, R.id.listrecycle_team, "field 'listrecycle_team'");
    target.listrecycle_team = finder.castView(view, R.id.listrecycle_team, "field 'listrecycle_team'");
    view = finder.findRequiredView(source, R.id.username_dashboard, "field 'username_dashboard'");
    target.username_dashboard = finder.castView(view, R.id.username_dashboard, "field 'username_dashboard'");
    view = finder.findRequiredView(source, R.id.department_designation, "field 'department_designation'");
    target.department_designation = finder.castView(view, R.id.department_designation, "field 'department_designation'");
    view = finder.findRequiredView(source, R.id.heading, "field 'heading'");
    target.heading = finder.castView(view, R.id.heading, "field 'heading'");
    view = finder.findRequiredView(source, R.id.heading_pic, "field 'heading_pic'");
    target.heading_pic = finder.castView(view, R.id.heading_pic, "field 'heading_pic'");
    view = finder.findRequiredView(source, R.id.calendar_date_layout, "field 'calendar_date_layout'");
    target.calendar_date_layout = finder.castView(view, R.id.calendar_date_layout, "field 'calendar_date_layout'");
    view = finder.findRequiredView(source, R.id.my_header, "field 'my_header'");
    target.my_header = finder.castView(view, R.id.my_header, "field 'my_header'");
    view = finder.findRequiredView(source, R.id.team_header, "field 'team_header'");
    target.team_header = finder.castView(view, R.id.team_header, "field 'team_header'");
    view = finder.findRequiredView(source, R.id.my_leave, "field 'my_leave'");
    target.my_leave = finder.castView(view, R.id.my_leave, "field 'my_leave'");
    view = finder.findRequiredView(source, R.id.team_leave, "field 'team_leave'");
    target.team_leave = finder.castView(view, R.id.team_leave, "field 'team_leave'");
    view = finder.findRequiredView(source, R.id.calendar_date, "field 'calendar_date'");
    target.calendar_date = finder.castView(view, R.id.calendar_date, "field 'calendar_date'");
    // The button is looked up only to attach a listener and is not stored on the target, which is
    // why unbind has no field to clear for it.
    view = finder.findRequiredView(source, R.id.leavebtn11, "method 'Leave'");
    // Rapid repeated taps are collapsed into one call, so Leave does not start LeaveActivity twice
    // from a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.Leave(v
          );
        }
      });
  }

  /**
   * Clears exactly the twelve fields bind assigned; the click listener set on the button is not
   * touched here.
   */
  @Override public void unbind(com.evdarel.fragment.LeaveFragment target) {
    target.listrecycle = null;
    target.listrecycle_team = null;
    target.username_dashboard = null;
    target.department_designation = null;
    target.heading = null;
    target.heading_pic = null;
    target.calendar_date_layout = null;
    target.my_header = null;
    target.team_header = null;
    target.my_leave = null;
    target.team_leave = null;
    target.calendar_date = null;
  }
}
