package com.evdarel.loksewakkatni;

import com.a.a.af;
import com.a.a.z;

final class ResponseErrorListener implements z {
    private CombineMapAndPicCapture capture;

    ResponseErrorListener(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    /**
     * Errors are only printed. Nothing is shown to the user.
     */
    @Override
    public final void a(af error) {
        error.printStackTrace();
    }
}
