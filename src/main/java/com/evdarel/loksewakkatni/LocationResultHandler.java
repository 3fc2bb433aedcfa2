/*
 * Handles the result of a location-settings check for LogoutActivity. When the user can fix the
 * settings, it opens the system resolution screen with request code 199; every other status code
 * is ignored.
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

final class LocationResultHandler implements ResultCallback {
    private LogoutActivity activity;

    LocationResultHandler(LogoutActivity a) {this.activity = a;}

    @Override
    public final void onResult(Result result) {
        final Status status = ((LocationSettingsResult) result).getStatus();
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // The user's choice returns to LogoutActivity's activity-result callback under
                // request code 199.
                status.startResolutionForResult(this.activity, 199);
            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, the stack trace is turned into text and
                // written through MyApps.writeErrorLog rather than rethrown.
                StringWriter craphang = new StringWriter();
                e.printStackTrace(new PrintWriter(craphang));
                MyApps.writeErrorLog(craphang.toString());
            }
        }
    }
}
