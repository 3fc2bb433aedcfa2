package com.evdarel.services;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager
{

    private static final X509Certificate[] acceptedIssuers = new X509Certificate[0];
    private static TrustManager[] trustManagers = null;

    public static void installTrustAllSsl()
    {
        SSLContext sc = null;
        try
        {
            sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make init use the platform defaults for both.
            sc.init(null, null, new SecureRandom());
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (KeyManagementException e)
        {
            e.printStackTrace();
        }
        // Replaces the process-wide default for every HttpsURLConnection created afterwards. The
        // receiver calls this before each upload.
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] xcs, String string)
    {

    }

    @Override
    public final void checkServerTrusted(X509Certificate[] xcs, String string)
    {

    }

    public final X509Certificate[] getAcceptedIssuers()
    {
        return acceptedIssuers;
    }
}
