/*
 * Dagger factory for the role given to the team chooser, read on each get() from the activity's
 * intent through ChooseDepartmentModule.provideRole.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepartmentRoleFactory implements Factory<Role> {
    private final ChooseDepartmentModule module;
    private final Provider<ChooseDepartmentActivity> hostProvider;

    public DepartmentRoleFactory(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Role get() {
        return provideRole(module, hostProvider.get());
    }

    public static DepartmentRoleFactory create(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        return new DepartmentRoleFactory(module, hostProvider);
    }

    public static Role provideRole(ChooseDepartmentModule instance, ChooseDepartmentActivity host) {
        // The result passes through unchecked, so get() yields null when the intent is missing or
        // has no EXTRA_CHOOSE_TEAM_ROLE extra.
        return instance.provideRole(host);
    }
}
