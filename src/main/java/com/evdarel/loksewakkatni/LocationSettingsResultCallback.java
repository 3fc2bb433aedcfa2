/*
 * Handles the outcome of a location settings check for CombineMapAndPicCaptureTourAnother. Only
 * the RESOLUTION_REQUIRED status leads to action: Play services is asked to show the system dialog
 * for changing settings, and the user's answer comes back to the activity under request code 199.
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

final class LocationSettingsResultCallback implements ResultCallback {
    private CombineMapAndPicCaptureTourAnother another;

    LocationSettingsResultCallback(CombineMapAndPicCaptureTourAnother another){
        this.another = another;
    }

    @Override
    public final void onResult(Result result){
        // The cast expects a LocationSettingsResult. Any other status code, such as success,
        // returns without doing anything.
        final Status status = ((LocationSettingsResult) result).getStatus();
        if (status.getStatusCode() != LocationSettingsStatusCodes.RESOLUTION_REQUIRED)
            return;
        try { status.startResolutionForResult(another, 199); }
        catch (IntentSender.SendIntentException e){
            // If the dialog fails to launch, the full stack trace is captured as text and written
            // to the app error log.
            final StringWriter error = new StringWriter();
            e.printStackTrace(new PrintWriter(error));
            MyApps.writeErrorLog(error.toString());
            return;
        }
    }
}
