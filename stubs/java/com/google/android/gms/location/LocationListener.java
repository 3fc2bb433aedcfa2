/*
 * Plain stand-in for Google Play services' location LocationListener, written from the app's
 * calls, not the real library. The stand-ins never register or call it.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
