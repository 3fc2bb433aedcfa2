/*
 * Debounced click handler created by MainActivity$$ViewBinder that forwards each accepted tap,
 * along with the tapped view, to MainActivity.selectLanguage.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectLanguageClickListener extends DebouncingOnClickListener {
    private MainActivity activity;
    private MainActivity$$ViewBinder binder;

    SelectLanguageClickListener(MainActivity$$ViewBinder v, MainActivity a) {
        this.binder = v;
        this.activity = a;
    }

    @Override
    public final void doClick(View view) {this.activity.selectLanguage(view);}
}
