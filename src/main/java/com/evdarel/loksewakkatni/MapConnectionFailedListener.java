/*
 * Connection-failure callback tied to the capture activity; its body is empty, so a failed Google
 * API client connection causes no action here.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class MapConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
  private CombineMapAndPicCaptureActivity activity;

  MapConnectionFailedListener(CombineMapAndPicCaptureActivity activity) {
    this.activity = activity;
  }

  public final void onConnectionFailed(ConnectionResult connectionResult) {
  }
}
