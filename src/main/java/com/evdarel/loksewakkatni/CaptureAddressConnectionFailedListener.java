/*
 * Receives connection failures of a Google API client for the address-capture activity;
 * onConnectionFailed has an empty body, so a failure changes nothing.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class CaptureAddressConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private CapturePictureForAddressActivity activity;

    CaptureAddressConnectionFailedListener(CapturePictureForAddressActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onConnectionFailed(ConnectionResult result) {
    }
}
