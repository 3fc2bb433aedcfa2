/*
 * Plain stand-in for Google Play services' LocationServices, written from the app's calls, not
 * the real library.
 * - API: a token for GoogleApiClient.Builder.addApi.
 * - SettingsApi.checkLocationSettings(client, request): asks Android's own LocationManager (from
 *   the client's Context) whether the GPS provider is enabled, at the time of the call. Enabled
 *   gives status SUCCESS (0), otherwise RESOLUTION_REQUIRED (6). The returned PendingResult posts
 *   the LocationSettingsResult to the main looper when a callback is set.
 * - FusedLocationApi.removeLocationUpdates: does nothing (the stand-ins never register listeners).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final Settings SettingsApi = new Settings();
    public static final Fused FusedLocationApi = new Fused();

    private LocationServices() {
    }

    /** Type of {@link #SettingsApi}. */
    public static final class Settings {
        private Settings() {
        }

        public PendingResult<LocationSettingsResult> checkLocationSettings(
                GoogleApiClient client, LocationSettingsRequest request) {
            LocationManager manager = (LocationManager) client.getContext()
                    .getSystemService(Context.LOCATION_SERVICE);
            boolean gpsOn = manager != null
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            int code = gpsOn
                    ? LocationSettingsStatusCodes.SUCCESS
                    : LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
            return new PendingResult<>(new LocationSettingsResult(new Status(code)));
        }
    }

    /** Type of {@link #FusedLocationApi}. */
    public static final class Fused {
        private Fused() {
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        }
    }
}
