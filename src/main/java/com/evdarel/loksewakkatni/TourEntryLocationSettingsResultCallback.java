/*
 * Reacts to the outcome of a location-settings check on the tour screen. When the settings need a
 * change the user can make, it asks Play services to show the resolution prompt. A failure to
 * launch that prompt is written to the app error log.
 */
package com.evdarel.loksewakkatni;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.PrintWriter;
import java.io.StringWriter;

final class TourEntryLocationSettingsResultCallback implements ResultCallback<LocationSettingsResult> {
    private TourActivity activity;

    TourEntryLocationSettingsResultCallback(TourActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(LocationSettingsResult result) {
        final Status status = result.getStatus();
        switch (status.getStatusCode()) {
            // Only RESOLUTION_REQUIRED is handled; SUCCESS and every other status code leave the
            // switch with no action.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // The prompt's outcome is delivered to the activity's onActivityResult with
                    // request code 199, so that handler must check the same number.
                    status.startResolutionForResult(activity, 199);
                } catch (IntentSender.SendIntentException e) {
                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    MyApps.writeErrorLog(sw.toString());
                }
        }
    }

}
