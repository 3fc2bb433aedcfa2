package com.evdarel.services;

import java.util.TimerTask;

final class ServiceTimerTask extends TimerTask {

    final ForegroundService service;

    ServiceTimerTask(ForegroundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Runs on the Timer thread. Posting moves the location request onto the service handler's
        // thread.
        this.service.handler.post(new LocationRequestTask(this));
    }
}
