package com.evdarel.services;

import java.security.PrivilegedAction;

final class ProviderRegistrar implements PrivilegedAction {

    private final HarmonyJsseProvider provider;

    ProviderRegistrar(HarmonyJsseProvider provider) {
        this.provider = provider;
    }

    /**
     * Maps service keys to implementation class names. Those classes must be loadable when the
     * provider is asked for them.
     */
    public final Object run() {
        this.provider.put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
        // Makes TLSv1 resolve to the TLS entry.
        this.provider.put("Alg.Alias.SSLContext.TLSv1", "TLS");
        this.provider.put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
        this.provider.put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
        return null;
    }
}
