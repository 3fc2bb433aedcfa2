/*
 * Fills the nine view fields of one team-list row holder from its item view, and clears them again
 * in unbind.
 */
package com.evdarel.fragment;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class MyTeamFragment$MyTeamAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<MyTeamFragment$MyTeamAdapter$MyViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, MyTeamFragment$MyTeamAdapter$MyViewHolder target, Object source) {
    // Each lookup searches source, the row's item view, and throws with the quoted field name if
    // the id is missing. castView then fails if the view's class does not match the field, for
    // example if a layout held a TextView where expense expects an ImageView.
    target.txt_name = finder.castView(finder.findRequiredView(source, R.id.txt_name, "field 'txt_name'"), R.id.txt_name, "field 'txt_name'");
    target.txtin = finder.castView(finder.findRequiredView(source, R.id.txtin, "field 'txtin'"), R.id.txtin, "field 'txtin'");
    target.expense = finder.castView(finder.findRequiredView(source, R.id.expense, "field 'expense'"), R.id.expense, "field 'expense'");
    target.txtout = finder.castView(finder.findRequiredView(source, R.id.txtout, "field 'txtout'"), R.id.txtout, "field 'txtout'");
    target.txtactivity = finder.castView(finder.findRequiredView(source, R.id.txtactivity, "field 'txtactivity'"), R.id.txtactivity, "field 'txtactivity'");
    target.txt_team = finder.castView(finder.findRequiredView(source, R.id.txt_team, "field 'txt_team'"), R.id.txt_team, "field 'txt_team'");
    target.txttour = finder.castView(finder.findRequiredView(source, R.id.txttour, "field 'txttour'"), R.id.txttour, "field 'txttour'");
    target.activity_image = finder.castView(finder.findRequiredView(source, R.id.activity_image, "field 'activity_image'"), R.id.activity_image, "field 'activity_image'");
    target.linear = finder.castView(finder.findRequiredView(source, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'");
  }

  @Override public void unbind(MyTeamFragment$MyTeamAdapter$MyViewHolder target) {
    // After unbind every field is null, so a holder must be bound again before onBindViewHolder
    // touches it.
    target.txt_name = null;
    target.txtin = null;
    target.expense = null;
    target.txtout = null;
    target.txtactivity = null;
    target.txt_team = null;
    target.txttour = null;
    target.activity_image = null;
    target.linear = null;
  }
}
