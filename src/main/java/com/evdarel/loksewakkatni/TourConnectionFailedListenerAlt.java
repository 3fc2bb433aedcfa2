/*
 * Second connection-failure listener for CombineMapAndPicCaptureTour. Its handler is empty, so a
 * failed Google API connection is dropped and the tour screen is left unchanged.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class TourConnectionFailedListenerAlt implements GoogleApiClient.OnConnectionFailedListener{
    private CombineMapAndPicCaptureTour tour;

    TourConnectionFailedListenerAlt(CombineMapAndPicCaptureTour tour){
        this.tour = tour;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {}
}
