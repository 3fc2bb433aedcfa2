/*
 * Debounced click handler built by MainActivity$$ViewBinder that forwards each accepted tap,
 * together with its view, to MainActivity.loginUserPWd.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginUserPasswordClickListener extends DebouncingOnClickListener {
    private MainActivity activity;
    private MainActivity$$ViewBinder binder;

    LoginUserPasswordClickListener(MainActivity$$ViewBinder v, MainActivity a) {
        this.binder = v;
        this.activity = a;
    }

    @Override
    public final void doClick(View view) {this.activity.loginUserPWd(view);}
}
