package com.evdarel.services;

import java.security.AccessController;
import java.security.Provider;

public final class HarmonyJsseProvider extends Provider {

    public HarmonyJsseProvider() {
        super("HarmonyJSSE", 1.0D, "Harmony JSSE Provider");
        // Entries are added inside a privileged block. The provider is not registered with
        // Security here.
        AccessController.doPrivileged(new ProviderRegistrar(this));
    }
}
