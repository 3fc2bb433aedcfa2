package com.evdarel.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.Timer;

import com.evdarel.utils.AppUtils;

/**
 * Started service that schedules periodic location requests. It cannot be bound, since onBind
 * returns null.
 */
public class ForegroundService extends Service {

    public static Location lastLocation;
    public LocationManager locationManager;
    public LocationUpdateListener locationListener;
    String address;
    private PowerManager.WakeLock wakeLock;
    private Location currentLocation = null;
    private String addressCache = "";
    private int counter = 0;
    boolean locationRequested = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate() {
        super.onCreate();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DoNotSleep");
    }

    /**
     * Created on the thread that constructs the service, the main thread, so work posted to it
     * from the Timer thread runs there.
     */
    Handler handler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Only NullPointerException is caught. A non-numeric interval throws NumberFormatException
        // out of onStartCommand.
        try {
            // configured interval is in minutes
            int time = Integer.parseInt(AppUtils.getSessionManager(this).getUserDetails().getTrackTime()) * 1000 * 60;

            // A value of 5 gives 5 * 1000 * 60 = 300000 ms. Zero or negative values schedule
            // nothing, and above 35791 minutes the int product overflows.
            if (time > 0) {
                timer = new Timer();
                timer.scheduleAtFixedRate(new ServiceTimerTask(this), 0, time);
            }

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // Asks the system to recreate the service after it is killed and to call this again with a
        // null intent.
        return START_STICKY;
    }


    private Timer timer = null;
}
