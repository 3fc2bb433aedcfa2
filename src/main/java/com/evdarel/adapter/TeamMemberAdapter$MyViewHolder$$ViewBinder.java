/*
 * Fills a TeamMemberAdapter$MyViewHolder's view fields from a row's view tree and clears them
 * again. bind looks up each of the nine ids under source through the Finder, casts each result to
 * the field's declared type and stores it on the target. unbind sets the same nine fields back to
 * null. The holder's constructor reaches bind through ButterKnife.bind, so it runs once per
 * holder, before the adapter reads any field.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

public class TeamMemberAdapter$MyViewHolder$$ViewBinder implements ViewBinder<TeamMemberAdapter$MyViewHolder> {
  @Override public void bind(final Finder finder, final TeamMemberAdapter$MyViewHolder target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the inflated row lacks this
    // id, so every id below must exist in the row layout.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'");
    // castView casts to the field's type, here TextView, so a mismatched widget fails at bind time
    // instead of at first use.
    target.txt_name = finder.castView(view, R.id.txt_name, "field 'txt_name'");
    view = finder.findRequiredView(source, R.id.txtin, "field 'txtin'");
    target.txtin = finder.castView(view, R.id.txtin, "field 'txtin'");
    view = finder.findRequiredView(source, R.id.txtout, "field 'txtout'");
    target.txtout = finder.castView(view, R.id.txtout, "field 'txtout'");
    view = finder.findRequiredView(source, R.id.txtactivity, "field 'txtactivity'");
    target.txtactivity = finder.castView(view, R.id.txtactivity, "field 'txtactivity'");
    view = finder.findRequiredView(source, R.id.txt_team, "field 'txt_team'");
    target.txt_team = finder.castView(view, R.id.txt_team, "field 'txt_team'");
    view = finder.findRequiredView(source, R.id.txttour, "field 'txttour'");
    target.txttour = finder.castView(view, R.id.txttour, "field 'txttour'");
    view = finder.findRequiredView(source, R.id.ring_color_id, "field 'ring_color_id'");
    target.ring_color_id = finder.castView(view, R.id.ring_color_id, "field 'ring_color_id'");
    view = finder.findRequiredView(source, R.id.activity_image, "field 'activity_image'");
    target.activity_image = finder.castView(view, R.id.activity_image, "field 'activity_image'");
    view = finder.findRequiredView(source, R.id.expense, "field 'expense'");
    target.expense = finder.castView(view, R.id.expense, "field 'expense'");
  }

  @Override public void unbind(TeamMemberAdapter$MyViewHolder target) {
    target.txt_name = null;
    target.txtin = null;
    target.txtout = null;
    target.txtactivity = null;
    target.txt_team = null;
    target.txttour = null;
    target.ring_color_id = null;
    target.activity_image = null;
    target.expense = null;
  }
}
