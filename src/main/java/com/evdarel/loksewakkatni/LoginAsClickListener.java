/*
 * Debounced click handler from MainActivity$$ViewBinder that passes each accepted tap, with the
 * tapped view, on to MainActivity.loginAs.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LoginAsClickListener extends DebouncingOnClickListener {
    private MainActivity activity;
    private MainActivity$$ViewBinder binder;

    LoginAsClickListener(MainActivity$$ViewBinder v, MainActivity a) {
        this.binder = v;
        this.activity = a;
    }

    @Override
    public final void doClick(View view) {this.activity.loginAs(view);}
}
