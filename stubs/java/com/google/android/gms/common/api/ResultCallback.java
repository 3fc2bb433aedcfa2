/*
 * Plain stand-in for Google Play services' ResultCallback, written from the app's calls, not the
 * real library. Receives the result of a PendingResult. The bound R extends Result makes the
 * erasure onResult(Result), which the app's raw implementations override.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
