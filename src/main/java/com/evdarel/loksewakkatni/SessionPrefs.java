package com.evdarel.loksewakkatni;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login-day state kept in the private preferences file "logincheck": "login" ("in" or "out"),
 * "lastlogin" and "lastlogout" (yyyy-MM-dd HH:mm:ss, or ""), "offline_mode". A missing key reads as
 * "". Reads and writes go under several names; each pair below is the same operation.
 */
public final class SessionPrefs {
    private static final String PREFS_NAME = "logincheck";

    private SessionPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static String getPref(Context context, String key) {
        return getValue(context, key);
    }

    public static String getPreference(Context context, String key) {
        return getValue(context, key);
    }

    public static String getString(Context context, String key) {
        return getValue(context, key);
    }

    public static void putString(Context context, String key, String value) {
        setValue(context, key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        setValue(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        setValue(context, key, value);
    }

    public static void setPref(Context context, String key, String value) {
        setValue(context, key, value);
    }

    public static void saveValue(Context context, String key, String value) {
        setValue(context, key, value);
    }
}
