/*
 * ButterKnife click binding for the fix-location button. DebouncingOnClickListener suppresses
 * rapid repeat clicks, and each accepted click calls fixLocation on
 * CombineMapAndPicCaptureTourAnother with the clicked view.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FixLocationClickListener extends DebouncingOnClickListener {
    private CombineMapAndPicCaptureTourAnother$$ViewBinder binder;
    private CombineMapAndPicCaptureTourAnother another;

    FixLocationClickListener(CombineMapAndPicCaptureTourAnother$$ViewBinder binder, CombineMapAndPicCaptureTourAnother another){
        this.binder = binder;
        this.another = another;
    }

    @Override
    public final void doClick(View view){
        another.fixLocation(view);
    }
}
