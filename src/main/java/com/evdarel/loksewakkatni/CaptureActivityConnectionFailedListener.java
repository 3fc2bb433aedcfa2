/*
 * Receives Google API client connection failures for the capture activity; the callback body is
 * empty, so a failed connection causes no retry, message or state change here.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class CaptureActivityConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Stored at construction; the empty callback below never reads it.
     */
    private CombineMapAndPicCaptureActivity activity;

    CaptureActivityConnectionFailedListener(CombineMapAndPicCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
