/*
 * Forwards a debounced tap on the capture button to the capture activity's CaptureBtn method,
 * which does all the work.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//CapturePicButton
final class CaptureButtonClickListener
        extends DebouncingOnClickListener {
    private CombineMapAndPicCapture$$ViewBinder binder;
    private CombineMapAndPicCapture capture;

    CaptureButtonClickListener(CombineMapAndPicCapture$$ViewBinder viewBinder, CombineMapAndPicCapture combineMapAndPicCapture) {
        this.binder = viewBinder;
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void doClick(View view) {
        // The base class filters out rapid repeat taps before this runs.
        this.capture.CaptureBtn(view);
    }
}
