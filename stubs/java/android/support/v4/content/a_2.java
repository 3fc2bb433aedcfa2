/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v4.content;

import android.content.Context;

/** ContextCompat: b(context, permission) is checkSelfPermission. */
public class a_2 extends ContextCompat {
    protected a_2() {
    }

    public static int b(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
