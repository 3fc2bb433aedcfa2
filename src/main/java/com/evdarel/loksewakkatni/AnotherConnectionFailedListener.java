/*
 * Connection-failure listener for the Google API client of CombineMapAndPicCaptureTourAnother. Its
 * handler body is empty, so a failed connection result is dropped and nothing in the activity
 * changes.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class AnotherConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private CombineMapAndPicCaptureTourAnother another;

    AnotherConnectionFailedListener(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {}
}
