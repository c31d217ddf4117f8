/*
 * Dagger factory around ChooseSiteModule.provideUserId: each get takes the activity from
 * hostProvider and reads the id from its intent again. No null check is made, so a missing intent
 * or extra yields null rather than an exception.
 */
package com.privovio.rolemanage.ui.choosesite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseSiteModule_ProvideUserIdFactory implements Factory<String> {
    private final ChooseSiteModule module;
    private final Provider<ChooseSiteActivity> hostProvider;

    public ChooseSiteModule_ProvideUserIdFactory(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public String get() {
        return provideUserId(module, hostProvider.get());
    }

    public static ChooseSiteModule_ProvideUserIdFactory create(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        return new ChooseSiteModule_ProvideUserIdFactory(module, hostProvider);
    }

    public static String provideUserId(ChooseSiteModule instance, ChooseSiteActivity host) {
        return instance.provideUserId(host);
    }
}
