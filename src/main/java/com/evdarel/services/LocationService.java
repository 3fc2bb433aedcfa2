package com.evdarel.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Keeps device location fresh. Started as a Service, it listens to the GPS and network providers
 * until destroyed, so their last known fixes stay current. Built with a Context, it is a helper
 * whose getLocation returns a provider's last known fix.
 */
public class LocationService extends Service implements LocationListener {

    /** Minimum time between updates while started: one minute. */
    private static final long UPDATE_INTERVAL_MS = 60 * 1000;

    private Context context;
    private LocationManager locationManager;

    /** Used by the system when the service is started. */
    public LocationService() {
    }

    public LocationService(Context context) {
        this.context = context;
    }

    /**
     * The last known fix of provider (LocationManager.GPS_PROVIDER or NETWORK_PROVIDER), or null
     * when the provider is off, location permission is not granted or there is no fix.
     */
    public Location getLocation(String provider) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isProviderEnabled(provider)
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return manager.getLastKnownLocation(provider);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            requestUpdates(LocationManager.GPS_PROVIDER);
            requestUpdates(LocationManager.NETWORK_PROVIDER);
        }
        return START_STICKY;
    }

    private void requestUpdates(String provider) {
        try {
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0, this);
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or the device lacks this provider.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
