package com.evdarel.loksewakkatni;

import com.a.a.af;
import com.a.a.z;

/**
 * Request errors are only printed; the welcome flow continues.
 */
final class WelcomeErrorListener implements z {
    private WelcomeActivity activity;

    WelcomeErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(af error) {
        error.printStackTrace();
    }

}
