/*
 * Receives connection failures of the Google API client used by the map screen and ignores them:
 * onConnectionFailed does nothing and never reads the stored activity.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {

    private MapTrackingForActivity activity;

    ConnectionFailureListener(MapTrackingForActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
    }
}
