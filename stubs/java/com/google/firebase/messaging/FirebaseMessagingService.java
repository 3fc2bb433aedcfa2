/*
 * Plain stand-in for Firebase's FirebaseMessagingService, written from the app's calls, not the
 * real library. A plain Service; onBind returns null. No messages arrive from a server. To hand a
 * message to the service, start it with an Intent carrying these extras:
 *   "from"              String  -> RemoteMessage.getFrom()
 *   "notification_body" String  -> RemoteMessage.getNotification().getBody()
 *                                  (absent: getNotification() is null, a data-only message)
 *   "data"              Bundle  -> RemoteMessage.getData(), one entry per key, values as text
 * onStartCommand builds the RemoteMessage and calls onMessageReceived on the calling (main)
 * thread, then returns START_NOT_STICKY. An Intent with none of these extras is ignored.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_NOTIFICATION_BODY = "notification_body";
    private static final String EXTRA_DATA = "data";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && (intent.hasExtra(EXTRA_FROM)
                || intent.hasExtra(EXTRA_NOTIFICATION_BODY) || intent.hasExtra(EXTRA_DATA))) {
            Map<String, String> data = new LinkedHashMap<>();
            Bundle bundle = intent.getBundleExtra(EXTRA_DATA);
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    @SuppressWarnings("deprecation")
                    Object value = bundle.get(key);
                    data.put(key, value == null ? null : String.valueOf(value));
                }
            }
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_FROM),
                    intent.getStringExtra(EXTRA_NOTIFICATION_BODY), data));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
