/*
 * Handles the result of a location-settings check for the capture activity. If the user can fix
 * the settings, it starts the system resolution screen with request code 199, whose outcome
 * arrives in the activity's onActivityResult. A failure to launch that screen is written to the
 * app error log with its stack trace.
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

//location setttings
final class LocationSettingsCallback implements ResultCallback {
    private CombineMapAndPicCapture capture;

    LocationSettingsCallback(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    @Override
    public final void onResult(Result result) {
        // The cast expects this callback to be registered only for a location settings request.
        Status status = ((LocationSettingsResult) result).getStatus();
        // Other status codes are ignored.
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(this.capture, 199);
            } catch (IntentSender.SendIntentException e) {
                // The stack trace is rendered into a string so that the whole trace becomes a
                // single log entry.
                StringWriter stringWriter = new StringWriter();
                e.printStackTrace(new PrintWriter(stringWriter));
                MyApps.writeErrorLog(stringWriter.toString());
            }
        }
    }
}
