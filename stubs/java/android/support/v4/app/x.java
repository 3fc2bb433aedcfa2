/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v4.app;

/** FragmentActivity: b() is getSupportFragmentManager. */
public class x extends FragmentActivity {
    public ac b() {
        return new ac(getSupportFragmentManager());
    }
}
