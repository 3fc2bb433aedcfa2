package com.evdarel.loksewakkatni;

import com.a.a.af;
import com.a.a.z;

/**
 * Failures are ignored and the existing scheme rows stay as they are.
 */
final class SchemeErrorListener implements z {
    private WelcomeActivity activity;

    SchemeErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(af error) {
    }

}
