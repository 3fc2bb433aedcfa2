/*
 * Looks up the six views of a directory row by resource id and casts each to its field's type in
 * DepartmentROListAdapter.MyViewHolder: four TextViews, one ImageView and one RelativeLayout.
 * findRequiredView throws, naming the field, if the row layout lacks any of these ids.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class DepartmentROListAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<DepartmentROListAdapter.MyViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, DepartmentROListAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.deprtment, "field 'deprtment'");
    target.deprtment = finder.castView(view, R.id.deprtment, "field 'deprtment'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.ring_color_id, "field 'ring_color_id'");
    target.ring_color_id = finder.castView(view, R.id.ring_color_id, "field 'ring_color_id'");
  }

  /**
   * Clears every field bound above so the holder no longer refers to the row's views.
   */
  @Override public void unbind(DepartmentROListAdapter.MyViewHolder target) {
    target.username = null;
    target.deprtment = null;
    target.image = null;
    target.email = null;
    target.mobile = null;
    target.ring_color_id = null;
  }
}
