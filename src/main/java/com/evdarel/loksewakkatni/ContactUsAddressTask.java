/*
 * Turns a device location into a readable address off the main thread and stores a map link for
 * the contact screen. doInBackground runs a reverse geocoding lookup. onPostExecute, back on the
 * main thread, builds the link from the location's own coordinates and appends the address only
 * when the lookup produced one.
 */
package com.evdarel.loksewakkatni;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;
import java.util.Locale;

final class ContactUsAddressTask extends AsyncTask {
    private String result;
    private ContactUsActivity activity;
    private Location location;

    public ContactUsAddressTask(ContactUsActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    /**
     * Asks the geocoder for up to 10 matches but uses only the first. It takes that match's first
     * address line, then adds sub-locality, locality and country, each prefixed with " ," when not
     * null. For example, a line "12 Main Rd" with locality "Town" and country "Nepal" gives "12
     * Main Rd ,Town ,Nepal". With no match, or after any exception, the field stays null, and null
     * is returned.
     */
    private String resolveAddress() {
        try {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            Geocoder geocoder = new Geocoder(activity, Locale.ENGLISH);
            List<Address> listAddresses = geocoder.getFromLocation(latitude, longitude, 10);
            StringBuilder sb = new StringBuilder();
            if (null != listAddresses && listAddresses.size() > 0) {
                Address address = listAddresses.get(0);
                String subAreaName = address.getSubLocality();
                String areaName = address.getLocality();
                String countryName = address.getCountryName();
                sb.append(address.getAddressLine(0));
                if (subAreaName != null) sb.append(" ," + subAreaName);
                if (areaName != null) sb.append(" ," + areaName);
                if (countryName != null) sb.append(" ," + countryName);
                result = sb.toString();
            }

        } catch (Exception e) {

            Log.e("execption", "errors" + e);
        }

        return result;

    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return resolveAddress();
    }

    @Override
    protected final void onPostExecute(Object o) {
        String result = (String) o;
        super.onPostExecute(result);

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Runs on the main thread. The coordinates are always included, so a failed lookup still
        // stores the position.
        activity.latLonLocation = "http://maps.google.com/maps?q=" + latitude + "," + longitude + (result != null ? "; ," + result : "");
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
