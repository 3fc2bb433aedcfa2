/*
 * Wires a download row's views into DownloadAdapter.MyViewHolder. bind finds the month label and
 * the icon by id and casts each into its field, and unbind sets both fields back to null.
 */
package com.evdarel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.evdarel.loksewakkatni.R;

public class DownloadAdapter$MyViewHolder$$ViewBinder implements ButterKnife.ViewBinder<DownloadAdapter.MyViewHolder> {
  @Override public void bind(Finder finder, final DownloadAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the row, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.month_name, "field 'month_name'");
    target.month_name = finder.castView(view, R.id.month_name, "field 'month_name'");
    view = finder.findRequiredView(source, R.id.download_file, "field 'download_file'");
    target.download_file = finder.castView(view, R.id.download_file, "field 'download_file'");
  }

  @Override public void unbind(DownloadAdapter.MyViewHolder target) {
    target.month_name = null;
    target.download_file = null;
  }
}
