/*
 * Registered as the Google API client connection-failure callback for LogoutActivity. On a failed
 * connection it takes no action, so the screen stays as it is.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class LogoutConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
{
    private LogoutActivity activity;

    LogoutConnectionFailedListener(final LogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult result) {
    }
}
