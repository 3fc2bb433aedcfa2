/*
 * Connects a VaultAdapter row holder to five views. bind finds each id in source and stores the
 * view cast to the field's type, and unbind returns the same fields to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.evdarel.loksewakkatni.R;

public class VaultAdapter$MyViewHolder$$ViewBinder implements ViewBinder<VaultAdapter.MyViewHolder> {
  /**
   * findRequiredView fails when the row view lacks one of these ids, and the error names the
   * field.
   */
  @Override public void bind(Finder finder, final VaultAdapter.MyViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.row_linear, "field 'row_linear'");
    target.row_linear = finder.castView(view, R.id.row_linear, "field 'row_linear'");
  }

  /**
   * Clears each field bound above.
   */
  @Override public void unbind(VaultAdapter.MyViewHolder target) {
    target.txt2 = null;
    target.date = null;
    target.year = null;
    target.img = null;
    target.row_linear = null;
  }
}
