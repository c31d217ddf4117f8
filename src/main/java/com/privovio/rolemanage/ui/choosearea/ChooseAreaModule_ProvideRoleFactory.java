/*
 * Dagger factory for the role passed to the choose-area screen, read on each get() from the
 * activity's intent through ChooseAreaModule.provideRole.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAreaModule_ProvideRoleFactory implements Factory<Role> {
    private final ChooseAreaModule module;
    private final Provider<ChooseAreaActivity> hostProvider;

    public ChooseAreaModule_ProvideRoleFactory(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Role get() {
        return provideRole(module, hostProvider.get());
    }

    public static ChooseAreaModule_ProvideRoleFactory create(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        return new ChooseAreaModule_ProvideRoleFactory(module, hostProvider);
    }

    public static Role provideRole(ChooseAreaModule instance, ChooseAreaActivity host) {
        // Unlike the sibling factories, no null check wraps this call, so get() returns null when
        // the intent or its role extra is missing.
        return instance.provideRole(host);
    }
}
