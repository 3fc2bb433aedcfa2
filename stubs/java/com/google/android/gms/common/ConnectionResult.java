/*
 * Plain stand-in for Google Play services' ConnectionResult, written from the app's calls, not the
 * real library. It only carries an error code; the stand-in GoogleApiClient never fails, so
 * nothing in the stand-ins creates one.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
