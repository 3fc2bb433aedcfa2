/*
 * Plain stand-in for Google Play services' PendingResult, written from the app's calls, not the
 * real library. It holds an already computed result and, on setResultCallback, posts
 * callback.onResult(result) to the main looper (so the callback never runs inside the caller).
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
