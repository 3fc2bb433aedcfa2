/*
 * Routes a debounced tap on the address screen's picture control into the activity's
 * addresPicCapture method. The ButterKnife base class decides when a tap counts, and the activity
 * decides what the capture does.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//PIC CAPTURE
final class AddressPicCaptureClickListener extends DebouncingOnClickListener {
    private AddressUpdateActivity$$ViewBinder binder;
    private AddressUpdateActivity activity;

    AddressPicCaptureClickListener(AddressUpdateActivity$$ViewBinder viewBinder, AddressUpdateActivity addressUpdateActivity) {
        this.binder = viewBinder;
        this.activity = addressUpdateActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.addresPicCapture(view);
    }
}
