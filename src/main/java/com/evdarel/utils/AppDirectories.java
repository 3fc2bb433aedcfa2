package com.evdarel.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;

/**
 * Creates the app's directories on external storage and records the device
 * info.
 *
 * If a directory with similar name exists, it is not created otherwise it will
 * create a new directory with given name.
 *
 * @see Environment
 */
public final class AppDirectories {
    /**
     * These fields are static, so each new instance overwrites the paths and device info for the
     * whole app.
     */
    public static String rootPath;
    public static String appPath;
    public static String tempsPath;
    private final String tempsFolderName = "temps";
    private final String appName = "Loksewak Raisen";
    public static String deviceInfo = "";

    public AppDirectories(Context c) {
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        appPath = rootPath + File.separator + appName;
        tempsPath = rootPath + File.separator + appName + File.separator + tempsFolderName;
        deviceInfo = Build.MODEL + "," +
                     Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        File appDir = new File(appPath);
        // mkdir creates only the last level and its result is ignored. The app folder must be made
        // before the temps folder, or the temps folder cannot be created.
        if (!appDir.exists())
            appDir.mkdir();
        File tempsDir = new File(tempsPath);
        if (!tempsDir.exists())
            tempsDir.mkdir();
    }
}
