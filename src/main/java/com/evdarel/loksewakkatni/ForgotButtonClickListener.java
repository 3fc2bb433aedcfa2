/*
 * Debounced click handler from MainActivity$$ViewBinder that forwards each accepted tap, together
 * with the tapped view, to MainActivity.FORGOTBTN.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ForgotButtonClickListener extends DebouncingOnClickListener {
    private MainActivity activity;
    private MainActivity$$ViewBinder binder;

    ForgotButtonClickListener(MainActivity$$ViewBinder v, MainActivity a) {
        this.binder = v;
        this.activity = a;
    }

    @Override
    public final void doClick(View view) {this.activity.FORGOTBTN(view);}
}
