package com.evdarel.services;

import com.a.a.af;
import com.a.a.z;

final class CheckInErrorListener implements z {

    private NetworkChangeReceiver receiver;

    CheckInErrorListener(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Only logs. The activity row stays stored, so the next connectivity broadcast sends it again.
     */
    @Override
    public final void a(af error) {
        error.printStackTrace();
    }


}
