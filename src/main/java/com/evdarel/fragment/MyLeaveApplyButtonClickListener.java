/*
 * ButterKnife click handler set up by MyLeaveFragment$$ViewBinder. Clicks in quick succession are
 * debounced, and each accepted click is passed with its view to the fragment's Leave method.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyLeaveApplyButtonClickListener extends DebouncingOnClickListener {
    private MyLeaveFragment$$ViewBinder binder;
    private MyLeaveFragment fragment;

    MyLeaveApplyButtonClickListener(MyLeaveFragment$$ViewBinder binder, MyLeaveFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.Leave(view);
    }
}
