/*
 * Plain stand-in for Google Play services' Status, written from the app's calls, not the real
 * library. It carries a status code. For code 6 (RESOLUTION_REQUIRED) startResolutionForResult
 * opens the system location-settings screen (Settings.ACTION_LOCATION_SOURCE_SETTINGS) with
 * startActivityForResult, so the answer comes back to the activity's onActivityResult with the
 * given request code. For any other code it does nothing. If no activity can handle the settings
 * intent, the failure is reported as the declared IntentSender.SendIntentException.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class Status {
    private static final int RESOLUTION_REQUIRED = 6;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (statusCode != RESOLUTION_REQUIRED) {
            return;
        }
        try {
            activity.startActivityForResult(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }
}
