/*
 * Connection-failure callback for the Google API client used by CombineMapAndPicCapture; the body
 * is empty, so a failed connection triggers nothing here.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class MapCaptureConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private CombineMapAndPicCapture capture;

    MapCaptureConnectionFailedListener(CombineMapAndPicCapture activity) {
        this.capture = activity;
    }

    public final void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
