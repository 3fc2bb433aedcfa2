/*
 * Connects a TourAdapter row holder to seven views of its row. bind looks up each id in source
 * through the finder and stores the view, cast to the field's type; unbind clears the same fields,
 * so the holder keeps no views.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

public class TourAdapter$MyViewHolder$$ViewBinder implements ViewBinder<TourAdapter.MyViewHolder> {
  /**
   * findRequiredView fails if the row view lacks any of these ids, and the quoted text names the
   * field in that error.
   */
  @Override public void bind(Finder finder, final TourAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.addimg1, "field 'addimg1'");
    target.addimg1 = finder.castView(view, R.id.addimg1, "field 'addimg1'");
    view = finder.findRequiredView(source, R.id.addimg2, "field 'addimg2'");
    target.addimg2 = finder.castView(view, R.id.addimg2, "field 'addimg2'");
    view = finder.findRequiredView(source, R.id.row_linear, "field 'row_linear'");
    target.row_linear = finder.castView(view, R.id.row_linear, "field 'row_linear'");
  }

  /**
   * Sets every field bound above back to null.
   */
  @Override public void unbind(TourAdapter.MyViewHolder target) {
    target.txt1 = null;
    target.date = null;
    target.year = null;
    target.img = null;
    target.addimg1 = null;
    target.addimg2 = null;
    target.row_linear = null;
  }
}
