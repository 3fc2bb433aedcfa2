/*
 * Receives Google API client connection failures for the capture activity. The callback body is
 * empty, so a failed connection gets no reaction here.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

//google location connection
final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private CombineMapAndPicCapture capture;

    ConnectionFailedListener(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
