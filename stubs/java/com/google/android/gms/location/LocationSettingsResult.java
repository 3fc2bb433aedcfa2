/*
 * Plain stand-in for Google Play services' LocationSettingsResult, written from the app's calls,
 * not the real library. It wraps the Status computed by the stand-in settings check.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class LocationSettingsResult implements Result {
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
