/*
 * Dagger factory for the ChooseSiteView binding. The module returns the activity itself, so the
 * view handed out is the same activity object seen through the interface it implements. The null
 * check backs the non-nullable binding and could fire only if hostProvider gave null.
 */
package com.privovio.rolemanage.ui.choosesite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseSiteModule_ProvideViewFactory implements Factory<ChooseSiteView> {
    private final ChooseSiteModule module;
    private final Provider<ChooseSiteActivity> hostProvider;

    public ChooseSiteModule_ProvideViewFactory(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public ChooseSiteView get() {
        return provideView(module, hostProvider.get());
    }

    public static ChooseSiteModule_ProvideViewFactory create(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        return new ChooseSiteModule_ProvideViewFactory(module, hostProvider);
    }

    public static ChooseSiteView provideView(ChooseSiteModule instance, ChooseSiteActivity host) {
        return Preconditions.checkNotNull(instance.provideView(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
