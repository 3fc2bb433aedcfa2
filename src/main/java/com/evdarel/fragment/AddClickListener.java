/*
 * Passes a tap on to the fragment's ADD handler. ButterKnife's debouncing base class ignores
 * clicks that follow too quickly after one it has just handled.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddClickListener  extends DebouncingOnClickListener {
    private VaultFragment$$ViewBinder _viewBinder;
    private VaultFragment _target;

    AddClickListener(VaultFragment$$ViewBinder viewBinder, VaultFragment target){
        this._viewBinder = viewBinder;
        this._target = target;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed on unchanged.
        _target.ADD(view);
    }
}
