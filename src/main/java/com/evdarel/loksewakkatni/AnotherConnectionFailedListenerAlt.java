/*
 * Second connection-failure listener for CombineMapAndPicCaptureTourAnother. Its handler is also
 * empty, so a failed Google API connection is dropped and the activity is left unchanged.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class AnotherConnectionFailedListenerAlt implements GoogleApiClient.OnConnectionFailedListener{
    private CombineMapAndPicCaptureTourAnother another;

    AnotherConnectionFailedListenerAlt(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {}
}
