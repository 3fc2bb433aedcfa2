package com.evdarel.services;

import com.a.a.af;
import com.a.a.z;

/**
 * Only logs. The tour row stays stored and is sent again on the next broadcast.
 */
final class TourErrorListener implements z
{
    private NetworkChangeReceiver receiver;

    TourErrorListener(NetworkChangeReceiver receiver)
    {
        this.receiver = receiver;
    }

    @Override
    public final void a(af volleyError)
    {
        volleyError.printStackTrace();
    }
}
