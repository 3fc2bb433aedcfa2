/*
 * Sends a debounced tap on the update-address control to the address activity's updateAddress
 * method. The base class drops repeated taps within its debounce window.
 */
package com.evdarel.loksewakkatni;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//UpdateAddressClickListener
final class UpdateAddressClickListener
        extends DebouncingOnClickListener {
    private AddressUpdateActivity$$ViewBinder binder;
    private AddressUpdateActivity activity;

    UpdateAddressClickListener(AddressUpdateActivity$$ViewBinder binder, AddressUpdateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.updateAddress(view);
    }
}
