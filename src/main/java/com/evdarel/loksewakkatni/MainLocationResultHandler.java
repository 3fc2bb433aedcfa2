/*
 * Reacts to a location-settings check for MainActivity by its status code. A fixable problem opens
 * the system resolution screen, status 16 finishes the activity, and any other status is ignored.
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

final class MainLocationResultHandler implements ResultCallback {
    private MainActivity activity;

    MainLocationResultHandler(MainActivity a) {this.activity = a;}

    @Override
    public final void onResult(Result result) {
        final Status status = ((LocationSettingsResult) result).getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // The user's choice returns to MainActivity's activity-result callback with
                    // request code 199, so that handler must check for the same number.
                    status.startResolutionForResult(this.activity, 199);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is not rethrown: the stack trace is written as text to
                    // MyApps' error log and the method returns normally.
                    StringWriter craphang = new StringWriter();
                    e.printStackTrace(new PrintWriter(craphang));
                    MyApps.writeErrorLog(craphang.toString());
                }
                return;
            case 16: // canceled
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
