/*
 * Plain stand-in for Firebase's RemoteMessage, written from the app's calls, not the real
 * library. A plain holder built with the public constructor: the sender, the notification body
 * (null means a data-only message, so getNotification() returns null) and the data payload,
 * returned as a Map<String,String> whose toString() is the standard {key=value, ...}.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String from, String notificationBody, Map<String, String> data) {
        this.from = from;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
        this.data = Collections.unmodifiableMap(data == null
                ? new LinkedHashMap<String, String>()
                : new LinkedHashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
