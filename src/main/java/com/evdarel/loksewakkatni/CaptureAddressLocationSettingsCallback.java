package com.evdarel.loksewakkatni;

import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

final class CaptureAddressLocationSettingsCallback implements ResultCallback {
    private CapturePictureForAddressActivity activity;

    CaptureAddressLocationSettingsCallback(CapturePictureForAddressActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onResult(Result result) {
        LocationSettingsResult settingsResult = (LocationSettingsResult) result;
        Status status = settingsResult.getStatus();
        // In Play services status codes, 16 is CANCELED. Any other
        // code, including success, leaves the activity as it is.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Resolution required: ask the user to change the location settings
                try {
                    // The user's choice returns to the activity's onActivityResult with request
                    // code 199. If the intent cannot be sent, nothing further happens.
                    status.startResolutionForResult(this.activity, 199);
                } catch (IntentSender.SendIntentException e) {
                }
                break;
            case 16:
                // A cancelled settings check closes the capture screen.
                this.activity.finish();
                break;
            default:
                break;
        }
    }
}
