package com.evdarel.loksewakkatni;

final class LogoutErrorListener implements com.a.a.z {
    private LogoutActivity activity;

    LogoutErrorListener(LogoutActivity a) {this.activity = a;}

    @Override
    public final void a(com.a.a.af error) {
        error.printStackTrace();
    }
}
