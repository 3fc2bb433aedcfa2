/*
 * Thin adapter: the app names the Android support library 28.0.0 under shrunken names. This class
 * hands on to the real support-library class it stands for; it adds no behaviour of its own.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * NotificationCompat.Builder: a(int) setSmallIcon, a(text) setContentTitle, b(text) setContentText,
 * a(boolean) setAutoCancel, a(uri) setSound, a(intent) setContentIntent, a() build.
 */
public class bw extends NotificationCompat.Builder {
    public bw(Context context) {
        super(context);
    }

    public bw a(int icon) {
        setSmallIcon(icon);
        return this;
    }

    public bw a(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public bw b(CharSequence text) {
        setContentText(text);
        return this;
    }

    public bw a(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    public bw a(Uri sound) {
        setSound(sound);
        return this;
    }

    public bw a(PendingIntent intent) {
        setContentIntent(intent);
        return this;
    }

    public Notification a() {
        return build();
    }
}
