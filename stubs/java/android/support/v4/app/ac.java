/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v4.app;

import android.support.v4.media.b;

/** FragmentManager: a() beginTransaction, a(id) findFragmentById. */
public final class ac {
    private final FragmentManager manager;

    public ac(FragmentManager manager) {
        this.manager = manager;
    }

    public b a() {
        return new b(manager.beginTransaction());
    }

    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
