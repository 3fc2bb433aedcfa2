package com.evdarel.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.util.TimeZone;

/**
 * The app's own helpers: the session store, the time-zone request header, the "please wait" dialog,
 * bitmap scaling and a short message.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The session store (SessionManager, preferences "DTrack") for the given context.
     */
    public static SessionManager getSessionManager(Context context) {
        return new SessionManager(context);
    }

    /**
     * Value of the "timezone" header sent with the JSON requests: the device's time-zone id, for
     * example "Asia/Kolkata".
     */
    public static String timeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * A wait dialog with the given title and message; the caller shows and dismisses it.
     */
    public static ProgressDialog waitDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Scales the bitmap so its longer side is at most maxSide pixels, keeping the aspect ratio. A
     * smaller bitmap is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxSide, boolean filter) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) {
            return bitmap;
        }
        float ratio = maxSide / longer;
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Scales the bitmap so its longer side is at most maxSide pixels.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        return scaleBitmap(bitmap, (float) maxSide, true);
    }

    /**
     * Shows the message briefly; works from any context, a receiver's included.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
