/*
 * Gathers one snapshot of device state for a capture. It starts LocationService, then reads the
 * automatic time and time zone settings, connectivity and two formatted timestamps. Next it takes
 * a GPS fix, falling back to a network fix, checks it for mocking and reverse-geocodes an address.
 * All of these are copied into a new CaptureState. The work runs in a fixed order inside one
 * static method, and each step writes shared static fields that the final copy reads.
 */
package com.evdarel.utils;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.evdarel.model.CaptureState;
import com.evdarel.services.LocationService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All state is static. Each call clears the fix, address and mock and found flags first, so a call
 * without a fix returns none rather than an earlier call's.
 */
public final class LocationInfoCollector {

    /**
     * networkStatus holds "OL" when connected and "OF" otherwise.
     */
    private static String currentDateTime = "", displayDate = "", networkStatus = "",
            latitude = "", longitude = "", address = "", locality = "", subLocality = "";
    /**
     * The two time flags, locationDisabled and mockLocation are not reset at the start of a call.
     * A branch that is skipped, or a settings lookup that throws, leaves them with the previous
     * call's values.
     */
    private static boolean autoTimeDisabled, locationDisabled, locationFound, mockLocation,
            mockFlag, autoTimeZoneDisabled;
    private static ConnectivityManager cm;
    private static NetworkInfo activeNetwork;
    private static LocationService locationProvider;
    private static Location location;
    private static CaptureState locationInfo;

    /**
     * Returns a new CaptureState on each call. Values that could not be determined stay as empty
     * strings or false.
     */
    public static CaptureState collectLocationInfo(Context c) {
        // Start service in foreground
        Intent startServiceIntent = new Intent(c, LocationService.class);
        startServiceIntent.setAction("com.truiton.foregroundservice.action.startforeground");
        c.startService(startServiceIntent);

        locationInfo = new CaptureState();
        latitude = longitude = address = locality = subLocality = "";
        locationFound = mockFlag = false;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                // Global.getInt without a default throws SettingNotFoundException when the setting
                // is missing. The catch below then skips every later assignment in this branch.
                int autoTime = Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME),
                        autoTimeZone = Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME_ZONE);
                // Worked case: with the automatic zone setting at 0 and a device zone whose raw
                // offset is 19800000 ms (5.5 hours), the flag is false. With a zone at offset 0 it
                // is true. Raw offset leaves out daylight saving.
                if (autoTimeZone == 1) {
                    autoTimeZoneDisabled = false; // Automatic time zone enabled
                } else if (autoTimeZone == 0) {
                    // Compared against the raw offset of GMT+05:30. Values other
                    // than 0 or 1 leave this flag unchanged.
                    if (TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("GMT+05:30").getRawOffset()) {
                        autoTimeZoneDisabled = false; // Device already uses GMT+05:30
                    } else {
                        autoTimeZoneDisabled = true;
                    }
                }
                // Any value other than 1 counts as disabled.
                autoTimeDisabled = autoTime != 1;
            } else { // Before API 17 these settings are read from Settings.System.
                // With a default of 0, a missing setting reads as disabled here rather than
                // throwing.
                int autoTime = Settings.System.getInt(c.getContentResolver(), Settings.System.AUTO_TIME, 0),
                        autoTimeZone = Settings.System.getInt(c.getContentResolver(), Settings.System.AUTO_TIME_ZONE, 0);
                autoTimeDisabled = autoTime != 1;
                if (autoTimeZone == 1) {
                    autoTimeZoneDisabled = false; // Automatic time zone enabled
                } else if (autoTimeZone == 0) {
                    // On this path there is no fallback on the device's offset, so any zone counts
                    // as disabled while the setting is 0.
                    autoTimeZoneDisabled = true;
                }
            }

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = cm.getActiveNetworkInfo();
        locationProvider = new LocationService(c);
        // This first GPS fix is replaced at the provider check below whenever either provider is
        // enabled.
        location = locationProvider.getLocation(LocationManager.GPS_PROVIDER);
        // Network status
        networkStatus = activeNetwork != null && activeNetwork.isConnected() ? "OL" : "OF";
        // Current system date time
        displayDate = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // Current system date time in yyyy-MM-dd HH:mm:ss format
        currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        // Network status
        networkStatus = activeNetwork != null && activeNetwork.isConnected() ? "OL" : "OF";

        LocationManager locationManager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        // One enabled provider is enough. When both are off, no fix or address is read and the
        // coordinates stay empty.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationDisabled = false;

            try {
                // GPS is tried first and network only when GPS gives nothing.
                if ((location = locationProvider.getLocation(LocationManager.GPS_PROVIDER)) != null) {
                    locationFound = true;
                    // If GPS enabled get lat/long using GPS Services
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                } else if (location == null) {
                    if ((location = locationProvider.getLocation(LocationManager.NETWORK_PROVIDER)) != null) {
                        locationFound = true;
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                    }
                }

                if (location != null) {
                    // Checking Mock Location Settings
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mockLocation = location.isFromMockProvider();
                    } else {
                        // Below API 18 the whole device's allow-mock setting is used, so any value
                        // other than "0" marks the fix as mock, whatever its source.
                        if (!Settings.Secure.getString(c.getContentResolver(),
                                Settings.Secure.ALLOW_MOCK_LOCATION).equals("0"))
                            mockLocation = true;
                        else
                            mockLocation = false;
                    }
                    if (mockLocation) {
                        mockFlag = true;
                    } else {
                        mockFlag = false;
                    }

                    // Getting street address
                    Geocoder geoCoder = new Geocoder(c, Locale.ENGLISH);
                    // The coordinates are parsed back from the strings just set from this same
                    // fix. Geocoder may throw when no backend or network is available, and that
                    // lands in the catch below with the address left empty.
                    List<Address> addressList = geoCoder.getFromLocation(Double.parseDouble(latitude),
                            Double.parseDouble(longitude), 10);
                    StringBuilder sb = new StringBuilder();
                    // Up to 10 results are asked for, but only the first is used. An empty or null
                    // list leaves address, locality and subLocality empty. The Address getters may
                    // return null for locality and subLocality.
                    if (addressList != null && addressList.size() > 0) {
                        Address areaAddress = addressList.get(0);
                        String formattedAddress = areaAddress.getAddressLine(0);
                        locality = areaAddress.getLocality();
                        subLocality = areaAddress.getSubLocality();
                        address = sb.append(formattedAddress).toString();
                    }
                } else if (latitude.equals("") || location == null) {
                    // Without any fix, the found flag is reported false.
                    locationFound = false;
                }
            } catch (Exception e) {
                // Any failure here, including geocoding, is only logged. The fields not yet
                // updated stay empty.
                Log.e("execption", "errors" + e);
            }
        } else {
            locationDisabled = true;
        }
        // Set the location information to the bean object
        locationInfo.setNetworkStatus(networkStatus);
        locationInfo.setLatitude(latitude);
        locationInfo.setLongitude(longitude);
        locationInfo.setCurrentDateTime(currentDateTime);
        locationInfo.setDisplayDate(displayDate);
        locationInfo.setMockLocation(mockFlag);
        locationInfo.setAutoTimeDisabled(autoTimeDisabled);
        locationInfo.setLocationDisabled(locationDisabled);
        locationInfo.setLocationFound(locationFound);
        locationInfo.setAddress(address);
        locationInfo.setAutoTimeZoneDisabled(autoTimeZoneDisabled);
        locationInfo.setLocality(locality);
        locationInfo.setSubLocality(subLocality);
        return locationInfo;
    }
}
