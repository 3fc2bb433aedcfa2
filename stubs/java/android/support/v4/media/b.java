/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v4.media;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/** FragmentTransaction: a(id, fragment[, tag]) replace, a(name) addToBackStack, b() commit. */
public final class b {
    private final FragmentTransaction transaction;

    public b(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public b a(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public b a(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public b a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
