/*
 * Dagger factory around ChooseSiteModule.provideRole: each get takes the activity from
 * hostProvider and reads the role from its intent again. No null check runs here, so a missing
 * intent or extra yields a null role rather than an exception.
 */
package com.privovio.rolemanage.ui.choosesite;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseSiteModule_ProvideRoleFactory implements Factory<Role> {
    private final ChooseSiteModule module;
    private final Provider<ChooseSiteActivity> hostProvider;

    public ChooseSiteModule_ProvideRoleFactory(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Role get() {
        return provideRole(module, hostProvider.get());
    }

    public static ChooseSiteModule_ProvideRoleFactory create(ChooseSiteModule module, Provider<ChooseSiteActivity> hostProvider) {
        return new ChooseSiteModule_ProvideRoleFactory(module, hostProvider);
    }

    public static Role provideRole(ChooseSiteModule instance, ChooseSiteActivity host) {
        return instance.provideRole(host);
    }
}
