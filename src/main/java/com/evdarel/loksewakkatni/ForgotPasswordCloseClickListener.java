/*
 * Forwards a click on the forgot-password close control to the activity's CLOSE method. The
 * debouncing base class ignores further clicks that arrive before the first one has been handled.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForgotPasswordCloseClickListener extends DebouncingOnClickListener {
    private ForgotPasswordActivity$$ViewBinder binder;
    private ForgotPasswordActivity activity;

    ForgotPasswordCloseClickListener(ForgotPasswordActivity$$ViewBinder binder, ForgotPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.CLOSE(v);
    }
}
