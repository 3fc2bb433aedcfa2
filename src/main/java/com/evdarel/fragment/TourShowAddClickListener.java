/*
 * Butter Knife click binding for TourShowFragment: DebouncingOnClickListener drops rapid repeat
 * clicks and passes each accepted click to fragment.ADD with the clicked view.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TourShowAddClickListener extends DebouncingOnClickListener {

    private TourShowFragment$$ViewBinder binder;
    private TourShowFragment fragment;

    TourShowAddClickListener(TourShowFragment$$ViewBinder binder, TourShowFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.ADD(view);
    }
}
