/*
 * Connection-failure callback for the tour screen's Google API client; it ignores the result, with
 * no retry, log or message.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class TourEntryConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    private TourActivity activity;

    TourEntryConnectionFailedListener(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
    }

}
