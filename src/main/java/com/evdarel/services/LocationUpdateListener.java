package com.evdarel.services;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evdarel.database.DatabaseHelper;
import com.evdarel.loksewakkatni.MyApps;
import com.evdarel.loksewakkatni.SessionPrefs;
import com.evdarel.model.ApiUrls;
import com.evdarel.utils.AppUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives fixes from both the network and GPS providers. Only the first fix after each timer tick
 * is processed, gated by the service's locationRequested flag.
 */
public final class LocationUpdateListener implements LocationListener {

    private ForegroundService service;

    public LocationUpdateListener(ForegroundService service) {
        this.service = service;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Stored on every fix, even when logged out or when this tick's fix was already handled.
        ForegroundService.lastLocation = location;
        String isLoggedIn = SessionPrefs.getValue(this.service, "login");
        if (isLoggedIn.equals("in")) {
            // Set before the geocoder call so later fixes in the same tick, from either provider,
            // are skipped until LocationRequestTask clears it.
            if (!service.locationRequested) {
                service.locationRequested = true;
                double lat = location.getLatitude();
                double longi = location.getLongitude();
                String lastloginpref = SessionPrefs.getValue(this.service, "login");

                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(this.service, Locale.ENGLISH);
                try {
                    // Up to 10 results are requested, but only the first address line of the first
                    // result is kept. On IOException or no results, address keeps its previous
                    // value.
                    addresses = geocoder.getFromLocation(
                            lat, longi, 10);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (addresses != null && addresses.size() > 0) {
                        this.service.address = stringBuilder.append(addresses.get(0).getAddressLine(0)).toString();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                String lastLoginTime = SessionPrefs.getValue(service, "lastlogin");

                String lastLogoutTime = SessionPrefs.getValue(service, "lastlogout");

                // logged in and not yet logged out
                if(!lastLoginTime.equals("") && (lastLogoutTime.equals("") || lastLogoutTime == null || lastLogoutTime.equals("null")))
                {
                    DatabaseHelper databaseHelper = new DatabaseHelper(this.service);

                    SimpleDateFormat dateFormat_server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    String starttime_server = dateFormat_server.format(Calendar.getInstance().getTime());
                    String username = AppUtils.getSessionManager(this.service).getUserDetails().getUsername();
                    databaseHelper.insertLocation(username, this.service.address, String.valueOf(lat), String.valueOf(longi), starttime_server);
                    try {
                        JSONObject routeJson = new JSONObject();
                        routeJson.put("txtUsername", username);
                        routeJson.put("txtAddress", this.service.address);
                        routeJson.put("txtLatitude", String.valueOf(lat));
                        routeJson.put("txtLongitude", String.valueOf(longi));
                        routeJson.put("txtMobileTime", starttime_server);
                        JsonObjectRequest routeRequest = new JsonObjectRequest(Request.Method.POST, ApiUrls.addRouteUrl, routeJson, null, null);
                        routeRequest.setRetryPolicy(new DefaultRetryPolicy(MyApps.timeoutMillis, MyApps.counter, MyApps.scaleFactor));
                        MyApps.getInstance().addRequest(routeRequest, "route");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }
}
