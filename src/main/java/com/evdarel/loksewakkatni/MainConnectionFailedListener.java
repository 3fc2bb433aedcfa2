/*
 * Receives GoogleApiClient connection failures for MainActivity; the handler body is empty, so a
 * failure changes nothing in the activity.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class MainConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private MainActivity activity;

    MainConnectionFailedListener(MainActivity a) {this.activity = a;}

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {}
}
