/*
 * Dagger factory for the role-add flag: each get() resolves the activity from hostProvider and
 * reads the flag through ChooseAreaModule.provideRoleAdd.
 */
package com.privovio.rolemanage.ui.choosearea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAreaModule_ProvideRoleAddFactory implements Factory<Boolean> {
    private final ChooseAreaModule module;
    private final Provider<ChooseAreaActivity> hostProvider;

    public ChooseAreaModule_ProvideRoleAddFactory(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Boolean get() {
        return provideRoleAdd(module, hostProvider.get());
    }

    public static ChooseAreaModule_ProvideRoleAddFactory create(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        return new ChooseAreaModule_ProvideRoleAddFactory(module, hostProvider);
    }

    /**
     * The static form gives the value without a factory instance, and its null check cannot fail,
     * since provideRoleAdd returns false rather than null for a missing intent.
     */
    public static Boolean provideRoleAdd(ChooseAreaModule instance, ChooseAreaActivity host) {
        return Preconditions.checkNotNull(instance.provideRoleAdd(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
