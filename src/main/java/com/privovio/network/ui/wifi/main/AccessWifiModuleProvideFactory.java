package com.privovio.network.ui.wifi.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies h.q.a.e.b from the module's singleton getter.
 */
public final class AccessWifiModuleProvideFactory implements Factory<h.q.a.e.b> {
    private final RouterSingletonProvider module;

    public AccessWifiModuleProvideFactory(RouterSingletonProvider module) {
        this.module = module;
    }

    public static AccessWifiModuleProvideFactory create(RouterSingletonProvider module) {
        return new AccessWifiModuleProvideFactory(module);
    }

    public static h.q.a.e.b proxyProvide(RouterSingletonProvider instance) {
        // A null singleton throws here with the given message instead of passing null on.
        return Preconditions.checkNotNull(instance.getSingleton(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public h.q.a.e.b get() {
        // Delegates to the module on every get call, with no caching in this class.
        return proxyProvide(module);
    }

}
