/*
 * Receives GoogleApiClient connection failures for AddressUpdateActivity; onConnectionFailed has
 * an empty body, so a failed connection leaves the activity and the ConnectionResult untouched.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class AddressUpdateConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private AddressUpdateActivity activity;

    AddressUpdateConnectionFailedListener(AddressUpdateActivity a) {this.activity = a;}

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {}
}
