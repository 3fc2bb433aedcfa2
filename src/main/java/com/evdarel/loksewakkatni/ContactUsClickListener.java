/*
 * Debounced click handler created by MainActivity$$ViewBinder; each tap that
 * DebouncingOnClickListener lets through is passed, with its view, to MainActivity.contactusnew.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ContactUsClickListener extends DebouncingOnClickListener {
    private MainActivity activity;
    private MainActivity$$ViewBinder binder;

    ContactUsClickListener(MainActivity$$ViewBinder v, MainActivity a) {
        this.binder = v;
        this.activity = a;
    }

    @Override
    public final void doClick(View view) {this.activity.contactusnew(view);}
}
