/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

/** AlertDialog.Builder: a(title) setTitle, a(adapter, listener) setAdapter, c() show. */
public class w extends AlertDialog.Builder {
    public w(Context context) {
        super(context);
    }

    public w a(CharSequence title) {
        setTitle(title);
        return this;
    }

    public w a(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        setAdapter(adapter, listener);
        return this;
    }

    public AlertDialog c() {
        return show();
    }
}
