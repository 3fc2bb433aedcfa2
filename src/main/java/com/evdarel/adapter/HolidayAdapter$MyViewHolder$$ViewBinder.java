/*
 * Wires a holiday row's four text views into HolidayAdapter.MyViewHolder. bind finds each view by
 * id and casts it into the matching field, and unbind sets every field back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.evdarel.loksewakkatni.R;

public class HolidayAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<HolidayAdapter.MyViewHolder> {
  @Override public void bind(Finder finder, final HolidayAdapter.MyViewHolder target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent from the row layout, so the layout must
    // hold every one of these views. castView fails in the same way when a view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = finder.castView(view, R.id.day, "field 'day'");
    view = finder.findRequiredView(source, R.id.holiday, "field 'holiday'");
    target.holiday = finder.castView(view, R.id.holiday, "field 'holiday'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
  }

  @Override public void unbind(HolidayAdapter.MyViewHolder target) {
    target.date = null;
    target.day = null;
    target.holiday = null;
    target.description = null;
  }
}
