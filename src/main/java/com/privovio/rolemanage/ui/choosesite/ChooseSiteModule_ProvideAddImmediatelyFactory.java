/*
 * Dagger factory around ChooseSiteModule.provideAddImmediately: each get takes the activity from
 * hostProvider and reads the flag from its intent again, with no caching. The module boxes a
 * primitive boolean, so the null check never fires, and a missing intent or extra gives false.
 */
package com.privovio.rolemanage.ui.choosesite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseSiteModule_ProvideAddImmediatelyFactory implements Factory<Boolean> {
    private final ChooseSiteModule module;
    private final Provider<ChooseSiteActivity> hostProvider;

    public ChooseSiteModule_ProvideAddImmediatelyFactory(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Boolean get() {
        return provideAddImmediately(module, hostProvider.get());
    }

    public static ChooseSiteModule_ProvideAddImmediatelyFactory create(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        return new ChooseSiteModule_ProvideAddImmediatelyFactory(module, hostProvider);
    }

    public static Boolean provideAddImmediately(ChooseSiteModule instance, ChooseSiteActivity host) {
        return Preconditions.checkNotNull(instance.provideAddImmediately(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
