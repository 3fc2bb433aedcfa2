/*
 * Plain stand-in for Google Play services' LocationSettingsStatusCodes, written from the app's
 * calls, not the real library. The two status codes the stand-in settings check reports.
 */
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    private LocationSettingsStatusCodes() {
    }
}
