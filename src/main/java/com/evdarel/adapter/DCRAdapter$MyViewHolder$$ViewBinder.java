/*
 * Resolves the seven views of a DCR row by resource id, among them the card layout, the activity
 * image and the ring layout, and stores each in the matching DCRAdapter.MyViewHolder field. bind
 * must run before the adapter touches the holder, because every field starts null. unbind sets all
 * seven back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class DCRAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<DCRAdapter.MyViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, DCRAdapter.MyViewHolder target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the id is missing from the inflated row; castView
    // adapts the view to the field's declared type, such as LinearLayout or ImageView.
    view = finder.findRequiredView(source, R.id.linear_card, "field 'linear_card'");
    target.linear_card = finder.castView(view, R.id.linear_card, "field 'linear_card'");
    view = finder.findRequiredView(source, R.id.type_of_activity, "field 'type_of_activity'");
    target.type_of_activity = finder.castView(view, R.id.type_of_activity, "field 'type_of_activity'");
    view = finder.findRequiredView(source, R.id.activity_distance, "field 'activity_distance'");
    target.activity_distance = finder.castView(view, R.id.activity_distance, "field 'activity_distance'");
    view = finder.findRequiredView(source, R.id.activity_image, "field 'activity_image'");
    target.activity_image = finder.castView(view, R.id.activity_image, "field 'activity_image'");
    view = finder.findRequiredView(source, R.id.acivity_address, "field 'acivity_address'");
    target.acivity_address = finder.castView(view, R.id.acivity_address, "field 'acivity_address'");
    view = finder.findRequiredView(source, R.id.activity_time, "field 'activity_time'");
    target.activity_time = finder.castView(view, R.id.activity_time, "field 'activity_time'");
    view = finder.findRequiredView(source, R.id.ring_color_id, "field 'ring_color_id'");
    target.ring_color_id = finder.castView(view, R.id.ring_color_id, "field 'ring_color_id'");
  }

  @Override public void unbind(DCRAdapter.MyViewHolder target) {
    target.linear_card = null;
    target.type_of_activity = null;
    target.activity_distance = null;
    target.activity_image = null;
    target.acivity_address = null;
    target.activity_time = null;
    target.ring_color_id = null;
  }
}
