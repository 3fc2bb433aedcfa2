package com.evdarel.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device connectivity checks.
 */
public final class ConnectivityReceiver {

    /** Whether airplane mode is on (Settings.System before API 17, Settings.Global from 17). */
    public static boolean isAirplaneModeOn(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                ? Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0
                : Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }
}
