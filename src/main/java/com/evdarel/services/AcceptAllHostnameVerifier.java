package com.evdarel.services;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once when the class loads, so a later setDefaultHostnameVerifier call does not
     * change it.
     */
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * The result is always the captured default verifier's answer.
     */
    public final boolean verify(String s, SSLSession session) {
        return platformVerifier.verify(s, session);
    }
}
