/*
 * Connection-failure callback for the Google API client of the profile edit screen. The activity
 * reference it stores is not read, so a failed connection produces no message or retry.
 */
package com.evdarel.loksewakkatni;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

final class ProfileEditConnectionFailedListener implements OnConnectionFailedListener {
  private ProfileEdit_Activity activity;

  ProfileEditConnectionFailedListener(ProfileEdit_Activity activity) {
    this.activity = activity;
  }

  // Connection failures are ignored.
  @Override
  public final void onConnectionFailed(ConnectionResult connectionResult) {
  }
}
