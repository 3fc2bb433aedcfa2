/*
 * Debounced click handler from MainActivity$$ViewBinder that sends each tap
 * DebouncingOnClickListener accepts, with its view, to MainActivity.passwordHide.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PasswordHideClickListener extends DebouncingOnClickListener {
    private MainActivity activity;
    private MainActivity$$ViewBinder binder;

    PasswordHideClickListener(MainActivity$$ViewBinder v, MainActivity a) {
        this.binder = v;
        this.activity = a;
    }

    @Override
    public final void doClick(View view) {this.activity.passwordHide(view);}
}
