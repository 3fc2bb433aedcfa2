/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v4.app;

import android.app.Activity;

/** ActivityCompat: a(activity, permissions, code) requestPermissions, a(activity) finishAffinity. */
public class a extends ActivityCompat {
    protected a() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    public static void a(Activity activity) {
        finishAffinity(activity);
    }
}
