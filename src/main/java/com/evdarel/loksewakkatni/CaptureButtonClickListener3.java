package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click that forwards the tapped view to CaptureBtn, so a burst of quick
 * taps fires once.
 */
final class CaptureButtonClickListener3 extends DebouncingOnClickListener {
    private CombineMapAndPicCaptureTourAnother$$ViewBinder binder;
    private CombineMapAndPicCaptureTourAnother another;

    CaptureButtonClickListener3(CombineMapAndPicCaptureTourAnother$$ViewBinder binder, CombineMapAndPicCaptureTourAnother another){
        this.binder = binder;
        this.another = another;
    }

    @Override
    public final void doClick(View view){
        another.CaptureBtn(view);
    }
}
