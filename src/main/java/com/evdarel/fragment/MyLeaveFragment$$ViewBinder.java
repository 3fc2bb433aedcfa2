/*
 * Connects MyLeaveFragment to its inflated views: bind fills the recycler field and routes
 * leave-button taps to Leave, while unbind clears only the field.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evdarel.loksewakkatni.R;

public class MyLeaveFragment$$ViewBinder implements ButterKnife.ViewBinder<MyLeaveFragment> {
  @Override public void bind(ButterKnife.Finder finder, final MyLeaveFragment target, Object source) {
    target.listrecycle = finder.castView(finder.findRequiredView(source, R.id.listrecycle, "field 'listrecycle'"), R.id.listrecycle, "field 'listrecycle'");
    View view = finder.findRequiredView(source, R.id.leavebtn11, "method 'Leave'");
    // The debouncing listener ignores a repeated tap that arrives before it re-enables itself, so
    // a double tap starts Leave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Leave(p0);
      }
    });
  }

  @Override public void unbind(MyLeaveFragment target) {
    target.listrecycle = null;
  }
}
