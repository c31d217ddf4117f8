/*
 * Supplies a user chooser dialog provider from a RouterSingletonProvider module. get forwards to
 * proxyProvide, which calls getSingleton and rejects a null result with a NullPointerException
 * carrying the given message.
 */
package com.privovio.network.ui.wifi.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies app.user.chooser.UserChooserDialogProvider from the module's singleton getter.
 */
public final class AccessWifiModuleProvideFactory implements Factory<app.user.chooser.UserChooserDialogProvider> {
    private final RouterSingletonProvider module;

    public AccessWifiModuleProvideFactory(RouterSingletonProvider module) {
        this.module = module;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static AccessWifiModuleProvideFactory create(RouterSingletonProvider module) {
        return new AccessWifiModuleProvideFactory(module);
    }

    public static app.user.chooser.UserChooserDialogProvider proxyProvide(RouterSingletonProvider instance) {
        // Nothing is cached here: each call asks the module again, so whether the same instance
        // comes back depends entirely on getSingleton.
        return Preconditions.checkNotNull(instance.getSingleton(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public app.user.chooser.UserChooserDialogProvider get() {
        return proxyProvide(module);
    }

}
