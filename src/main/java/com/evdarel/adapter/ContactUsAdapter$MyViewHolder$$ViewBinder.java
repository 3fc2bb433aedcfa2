/*
 * Looks up the date, year, message and title TextViews of a message row by resource id and stores
 * them in a ContactUsAdapter.MyViewHolder; unbind sets the same four fields back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evdarel.loksewakkatni.R;

public class ContactUsAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<ContactUsAdapter.MyViewHolder> {
  @Override public void bind(ButterKnife.Finder finder, ContactUsAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, putting the quoted field name
    // into that error; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(ContactUsAdapter.MyViewHolder target) {
    target.date = null;
    target.year = null;
    target.message = null;
    target.title = null;
  }
}
