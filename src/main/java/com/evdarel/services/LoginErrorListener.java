package com.evdarel.services;

import com.a.a.af;
import com.a.a.z;

/**
 * Used for check-in uploads. It only logs, so the stored timelog remains for the next broadcast.
 */
final class LoginErrorListener implements z {

    private NetworkChangeReceiver receiver;

    LoginErrorListener(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void a(af error) {
        error.printStackTrace();
    }
}
