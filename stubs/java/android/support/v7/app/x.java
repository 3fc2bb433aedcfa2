/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v7.app;

import android.support.v4.app.ac;
import android.support.v7.widget.Toolbar;

/** AppCompatActivity: a(toolbar) setSupportActionBar, d() getSupportActionBar, b() getSupportFragmentManager. */
public class x extends AppCompatActivity {
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a d() {
        return new a(getSupportActionBar());
    }

    public ac b() {
        return new ac(getSupportFragmentManager());
    }
}
