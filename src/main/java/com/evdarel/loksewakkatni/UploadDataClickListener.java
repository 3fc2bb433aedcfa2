/*
 * Debounced click handler built by MainActivity$$ViewBinder that forwards each accepted tap,
 * together with its view, to MainActivity.uploaddata.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UploadDataClickListener extends DebouncingOnClickListener {
    private MainActivity activity;
    private MainActivity$$ViewBinder binder;

    UploadDataClickListener(MainActivity$$ViewBinder v, MainActivity a) {
        this.binder = v;
        this.activity = a;
    }

    @Override
    public final void doClick(View view) {this.activity.uploaddata(view);}
}
