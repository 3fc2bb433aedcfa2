/*
 * Plain stand-in for Google Play services' Api, written from the app's calls, not the real
 * library. It is only a named token passed to GoogleApiClient.Builder.addApi; it does nothing.
 */
package com.google.android.gms.common.api;

public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
