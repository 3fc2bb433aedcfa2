/*
 * Plain stand-in for Firebase's FirebaseInstanceIdService, written from the app's calls, not the
 * real library. A plain Service: onTokenRefresh() is an empty hook for subclasses (the stand-in
 * token never changes, so nothing calls it); onBind returns null.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
