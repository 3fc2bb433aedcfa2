package com.evdarel.loksewakkatni;

import com.a.a.af;
import com.a.a.z;

/**
 * Failures are ignored and the existing block rows stay as they are.
 */
final class BlocksErrorListener implements z {
    private WelcomeActivity activity;

    BlocksErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(af error) {
    }

}
