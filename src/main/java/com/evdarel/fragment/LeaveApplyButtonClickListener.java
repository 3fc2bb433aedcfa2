/*
 * Butter Knife click listener that forwards a debounced click, with the clicked view, to
 * LeaveFragment.Leave. DebouncingOnClickListener drops further clicks that arrive before the
 * current one has been handled.
 */
package com.evdarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LeaveApplyButtonClickListener extends DebouncingOnClickListener {
    private LeaveFragment$$ViewBinder binder;
    private LeaveFragment leaveFragment;

    LeaveApplyButtonClickListener(LeaveFragment$$ViewBinder binder, LeaveFragment leaveFragment) {
        super();
        this.binder = binder;
        this.leaveFragment = leaveFragment;
    }

    @Override
    public final void doClick(View view) {
        this.leaveFragment.Leave(view);
    }
}
