/*
 * Plain stand-in for Google Play services' Result, written from the app's calls, not the real
 * library. A marker interface for values delivered through PendingResult/ResultCallback.
 */
package com.google.android.gms.common.api;

public interface Result {
}
