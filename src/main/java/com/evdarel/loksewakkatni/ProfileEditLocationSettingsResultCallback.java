/*
 * Reacts to the result of the location-settings check on the profile edit screen. If the settings
 * need a change, it opens the system resolution dialog. A cancelled check finishes the activity,
 * and any other outcome, including success, returns without action.
 */
package com.evdarel.loksewakkatni;

import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

final class ProfileEditLocationSettingsResultCallback implements ResultCallback {
  private ProfileEdit_Activity activity;

  ProfileEditLocationSettingsResultCallback(ProfileEdit_Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Result result) {
    Status status = ((LocationSettingsResult) result).getStatus();
    int statusCode = status.getStatusCode();
    // 16: cancelled
    if (statusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
      if (statusCode == 16) {
        activity.finish();
      }
      return;
    }
    try {
      // The user's answer reaches the activity's onActivityResult with request code 199. A failure
      // to send the intent is ignored.
      status.startResolutionForResult(activity, 199);
    } catch (IntentSender.SendIntentException e) {
    }
  }
}
