/*
 * ButterKnife click binding for the capture button. DebouncingOnClickListener filters out rapid
 * repeat clicks, and each click that gets through calls CaptureBtn on
 * CombineMapAndPicCaptureTourAnother with the clicked view.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ExtraTourPictureCaptureButtonClickListener extends DebouncingOnClickListener {
    private CombineMapAndPicCaptureTourAnother$$ViewBinder binder;
    private CombineMapAndPicCaptureTourAnother another;

    ExtraTourPictureCaptureButtonClickListener(CombineMapAndPicCaptureTourAnother$$ViewBinder binder, CombineMapAndPicCaptureTourAnother another){
        this.binder = binder;
        this.another = another;
    }

    @Override
    public final void doClick(View view){
        another.CaptureBtn(view);
    }
}
