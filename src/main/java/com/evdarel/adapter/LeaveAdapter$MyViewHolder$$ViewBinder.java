/*
 * Wires a leave row's six text views into LeaveAdapter.MyViewHolder. bind finds each view by id
 * and casts it into the matching field, and unbind sets each field back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.evdarel.loksewakkatni.R;

public class LeaveAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<LeaveAdapter.MyViewHolder> {
  @Override public void bind(Finder finder, final LeaveAdapter.MyViewHolder target, Object source) {
    View view;
    // The row layout must contain every id looked up here, or findRequiredView throws. The
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.date_leave, "field 'date_leave'");
    target.date_leave = finder.castView(view, R.id.date_leave, "field 'date_leave'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.sno, "field 'sno'");
    target.sno = finder.castView(view, R.id.sno, "field 'sno'");
    view = finder.findRequiredView(source, R.id.days, "field 'days'");
    target.days = finder.castView(view, R.id.days, "field 'days'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views. Using them again needs
   * another bind call.
   */
  @Override public void unbind(LeaveAdapter.MyViewHolder target) {
    target.date_leave = null;
    target.status = null;
    target.sno = null;
    target.days = null;
    target.type = null;
    target.edit = null;
  }
}
