/*
 * Forwards a click on the forgot-password submit control to the activity's SUBMIT method. The
 * debouncing base class drops extra clicks that arrive before the first is handled, which keeps a
 * double tap from submitting twice.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForgotPasswordSubmitClickListener extends DebouncingOnClickListener {
    private ForgotPasswordActivity$$ViewBinder binder;
    private ForgotPasswordActivity activity;

    ForgotPasswordSubmitClickListener(ForgotPasswordActivity$$ViewBinder binder, ForgotPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.SUBMIT(v);
    }
}
