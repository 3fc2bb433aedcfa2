/*
 * Connects a TourShowAdapter row holder to seven views of its row, including tour_block, which
 * TourAdapter's holder lacks. bind finds each id in source and stores the view cast to the field's
 * type, and unbind sets the same fields back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

public class TourShowAdapter$MyViewHolder$$ViewBinder implements ViewBinder<TourShowAdapter.MyViewHolder> {
  /**
   * If any id is missing from the row view, findRequiredView fails, with the quoted field name in
   * the error.
   */
  @Override public void bind(Finder finder, final TourShowAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.tour_block, "field 'tour_block'");
    target.tour_block = finder.castView(view, R.id.tour_block, "field 'tour_block'");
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
  }

  /**
   * Clears every field bound above, leaving the holder with no views.
   */
  @Override public void unbind(TourShowAdapter.MyViewHolder target) {
    target.txt1 = null;
    target.tour_block = null;
    target.date = null;
    target.year = null;
    target.img = null;
    target.addimg1 = null;
    target.addimg2 = null;
  }
}
