package com.evdarel.services;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.evdarel.utils.AppUtils;

final class LocationRequestTask implements Runnable {

    private ServiceTimerTask timerTask;

    LocationRequestTask(ServiceTimerTask task) {
        this.timerTask = task;
    }

    public final void run() {
        // Reopens the gate so the listener processes the next fix.
        this.timerTask.service.locationRequested = false;

        try {
            int duration = Integer.parseInt(AppUtils.getSessionManager(this.timerTask.service).getUserDetails().getTrackTime());

            // Minutes to milliseconds, for example 5 becomes 300000, used as the minimum time
            // between updates.
            duration = duration * 1000 * 60;
            if (duration <= 0) {
                Toast.makeText(this.timerTask.service, "TIme is 0" + duration, Toast.LENGTH_SHORT).show();
            } else {
                Log.i("ForegroundService", "Received Start Foreground Intent " + duration);
                timerTask.service.locationManager = (LocationManager) timerTask.service.getSystemService(Context.LOCATION_SERVICE);
                if (timerTask.service.locationListener != null) {
                    timerTask.service.locationManager.removeUpdates(timerTask.service.locationListener);
                }
                timerTask.service.locationListener = new LocationUpdateListener(timerTask.service);
                // Both providers share one listener and a 5 metre minimum distance, so whichever
                // delivers first is the fix that gets used.
                timerTask.service.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, duration, 5, this.timerTask.service.locationListener);
                timerTask.service.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, duration, 5, this.timerTask.service.locationListener);
            }
        } catch (Exception exception) {
            // Also receives NumberFormatException from the interval and SecurityException when
            // location permission is missing.
            exception.printStackTrace();
        }

    }
}
