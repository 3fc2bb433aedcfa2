package com.evdarel.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;

import com.evdarel.loksewakkatni.MyApps;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class SystemUtils {
    /**
     * Returns true when the automatic time zone setting is not turned on,
     * false when it is on or cannot be read.
     */
    public static boolean isAutoTimeZoneEnabled(ContentResolver resolver) {
        // Reports whether automatic time zone is turned off.
        boolean flag;
        try {
            int j;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                // On API 17 and above there is no default, so a missing setting throws and the
                // result is false.
                j = Settings.Global.getInt(resolver, "auto_time_zone");
            } else {// Before API 17 the setting is read from Settings.System.
                // Here a missing setting reads as 0 and gives true.
                j = Settings.System.getInt(resolver, "auto_time_zone", 0);
            }
            // Any value other than 1 counts as turned off.
            if (j == 1) {
                flag = false;
            } else {
                flag = true;
            }

        } catch (Settings.SettingNotFoundException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Returns true when the automatic time setting is not turned on,
     * false when it is on or cannot be read.
     */
    public static boolean isAutoTimeEnabled(ContentResolver resolver) {
        boolean flag;
        try {
            int j;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                j = Settings.Global.getInt(resolver, "auto_time");
            } else {// Before API 17 the setting is read from Settings.System.
                j = Settings.System.getInt(resolver, "auto_time", 0);
            }
            if (j == 1) {
                flag = false;
            } else {
                flag = true;
            }

        } catch (Settings.SettingNotFoundException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    public static Typeface loadFont(Activity activity) {
        // createFromAsset throws a RuntimeException when this asset path is not present.
        return Typeface.createFromAsset(activity.getAssets(), "fonts/Amazon-Ember-Regular.ttf");
    }

    public static String getAppVersion(Activity a) {
        PackageManager pm = a.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(a.getPackageName(), 0);
        } catch (Exception e) {
            StringWriter errors = new StringWriter();
            e.printStackTrace(new PrintWriter(errors));
            MyApps.writeErrorLog(errors.toString());
        }
        return pInfo.versionName;
    }
}
