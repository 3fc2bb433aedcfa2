/*
 * Wires a team-leave row's six text views into TeamLeaveAdapter.MyViewHolder. bind finds each view
 * by id and casts it into its field, and unbind sets each field back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.evdarel.loksewakkatni.R;

public class TeamLeaveAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<TeamLeaveAdapter.MyViewHolder> {
  @Override public void bind(Finder finder, final TeamLeaveAdapter.MyViewHolder target, Object source) {
    View view;
    // Unlike the leave row, this layout carries a user view in place of a serial number.
    // findRequiredView throws if any id here is missing from it.
    view = finder.findRequiredView(source, R.id.date_leave, "field 'date_leave'");
    target.date_leave = finder.castView(view, R.id.date_leave, "field 'date_leave'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.days, "field 'days'");
    target.days = finder.castView(view, R.id.days, "field 'days'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  /**
   * After unbind the holder keeps no view references until it is bound again.
   */
  @Override public void unbind(TeamLeaveAdapter.MyViewHolder target) {
    target.date_leave = null;
    target.status = null;
    target.user = null;
    target.days = null;
    target.type = null;
    target.edit = null;
  }
}
