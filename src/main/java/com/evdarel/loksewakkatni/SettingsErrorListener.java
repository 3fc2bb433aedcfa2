package com.evdarel.loksewakkatni;

import com.a.a.af;
import com.a.a.z;

/**
 * Failures are ignored and the existing settings rows stay as they are.
 */
final class SettingsErrorListener implements z {
    private WelcomeActivity activity;

    SettingsErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(af error) {
    }

}
