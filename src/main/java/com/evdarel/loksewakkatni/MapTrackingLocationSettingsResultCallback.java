/*
 * Reacts to a location-settings check: when the user can fix the settings, it launches the system
 * resolution dialog from the held activity, and logs a failed launch.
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

final class MapTrackingLocationSettingsResultCallback implements ResultCallback {

    private MapTrackingForActivity activity;

    MapTrackingLocationSettingsResultCallback(MapTrackingForActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        Status status = ((LocationSettingsResult)result).getStatus();
        // Success and unfixable statuses need nothing here; only RESOLUTION_REQUIRED carries a
        // resolution to start.
        if(status.getStatusCode() != LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            return;
        }

        try {
            // The dialog's outcome comes back to the activity's result handling under request code
            // 199.
            status.startResolutionForResult(this.activity, 199);
            return;
        }
        catch(IntentSender.SendIntentException e) {
            // The trace is rendered into a string so the log gets the full stack.
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            MyApps.writeErrorLog(writer.toString());
            return;
        }
    }
}
