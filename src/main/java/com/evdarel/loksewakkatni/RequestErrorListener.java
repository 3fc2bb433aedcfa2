package com.evdarel.loksewakkatni;

import com.a.a.af;
import com.a.a.z;

//check-in print error
final class RequestErrorListener implements z {
    private CombineMapAndPicCapture capture;

    RequestErrorListener(CombineMapAndPicCapture combineMapAndPicCapture) {
        this.capture = combineMapAndPicCapture;
    }

    /**
     * Errors are only printed. The user sees nothing and the capture state is left as it was.
     */
    @Override
    public final void a(af error) {
        error.printStackTrace();
    }
}
