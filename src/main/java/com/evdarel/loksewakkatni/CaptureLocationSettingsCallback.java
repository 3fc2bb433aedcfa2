/*
 * Handles the result of a location settings check for the capture activity. When the status asks
 * for user action, it launches the system resolution dialog hosted by the activity; every other
 * status returns at once.
 */
package com.evdarel.loksewakkatni;

import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.PrintWriter;
import java.io.StringWriter;

final class CaptureLocationSettingsCallback implements ResultCallback {
  private CombineMapAndPicCaptureActivity activity;

  CaptureLocationSettingsCallback(CombineMapAndPicCaptureActivity activity) {
    this.activity = activity;
  }

  public final void onResult(Result result) {
    Status status = ((LocationSettingsResult) result).getStatus();
    // Resolution required: ask the user to change the location settings
    if (status.getStatusCode() != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
      return;
    }
    try {
      // The user's answer reaches the activity's onActivityResult tagged with this request code.
      status.startResolutionForResult(activity, 0xc7);
    } catch (IntentSender.SendIntentException e) {
      // If the dialog cannot be launched, the full stack trace is turned into text and written to
      // the app's error log.
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      MyApps.writeErrorLog(sw.toString());
    }
  }
}
