/*
 * Receives Firebase token refreshes and does nothing with them.
 */
package com.evdarel.loksewakkatni;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

    }
}
