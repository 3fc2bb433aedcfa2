/*
 * Handles the result of a location-settings check for the address-update screen. A cancelled
 * request closes the screen. A settings problem the user can fix opens the system resolution
 * dialog. Any other status leaves the screen as it is.
 */
package com.evdarel.loksewakkatni;

import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

final class AddressLocationSettingsCallback implements ResultCallback {

    private AddressUpdateActivity activity;

    AddressLocationSettingsCallback(AddressUpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Result result) {
        Status status = ((LocationSettingsResult)result).getStatus();
        int statusCode = status.getStatusCode();
        // 16: request canceled
        if(statusCode != 16) {
            if(statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // Request code 199 is the code the activity's onActivityResult will receive.
                    // If the dialog cannot be sent, the exception is dropped and nothing else
                    // happens.
                    status.startResolutionForResult(this.activity, 199);
                }
                catch(IntentSender.SendIntentException e) {
                }
            }

            return;
        }

        this.activity.finish();
    }
}
