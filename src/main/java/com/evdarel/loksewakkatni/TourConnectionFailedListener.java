/*
 * Connection-failure listener for the Google API client of CombineMapAndPicCaptureTour. Its body
 * is empty, so a failed connection is dropped without any change to the activity.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class TourConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private CombineMapAndPicCaptureTour tour;

    TourConnectionFailedListener(CombineMapAndPicCaptureTour tour){
        this.tour = tour;
    }

    @Override
    public final void onConnectionFailed (ConnectionResult connectionResult){}
}
