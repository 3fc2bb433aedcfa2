/*
 * Plain stand-in for Google Maps' MapsInitializer, written from the app's calls, not the real
 * library. There is nothing to initialise for the stand-in map, so initialize does nothing.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
