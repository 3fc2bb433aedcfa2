/*
 * Wires a message row's four text views into MessageAdapter.MyViewHolder. bind finds each view by
 * id and casts it into its field, and unbind sets each field back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.evdarel.loksewakkatni.R;

public class MessageAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<MessageAdapter.MyViewHolder> {
  @Override public void bind(Finder finder, final MessageAdapter.MyViewHolder target, Object source) {
    View view;
    // These ids must exist in the row layout. Otherwise findRequiredView throws, naming the field
    // from the description string.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(MessageAdapter.MyViewHolder target) {
    target.date = null;
    target.year = null;
    target.message = null;
    target.title = null;
  }
}
