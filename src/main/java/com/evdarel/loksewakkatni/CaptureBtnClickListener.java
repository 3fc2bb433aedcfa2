/*
 * Passes clicks to the address-capture activity's CaptureBtn method, along with the clicked view.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CaptureBtnClickListener extends DebouncingOnClickListener {
    private CapturePictureForAddressActivity$$ViewBinder binder;
    private CapturePictureForAddressActivity activity;

    CaptureBtnClickListener(CapturePictureForAddressActivity$$ViewBinder binder, CapturePictureForAddressActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Butter Knife's base onClick calls this unless the click is debounced.
     */
    @Override
    public final void doClick(View view) {
        this.activity.CaptureBtn(view);
    }
}
