/*
 * Supplies a Role by passing the host MultipleRolemanageActivity to
 * MultipleRolemanageModule.provideRole. get reads the activity from its provider on every call and
 * keeps no Role, so each get asks the module again.
 */
package com.privovio.rolemanage.ui.role.multiple;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultipleRolemanageModule_ProvideRoleFactory implements Factory<Role> {
    private final MultipleRolemanageModule module;
    private final Provider<MultipleRolemanageActivity> hostProvider;

    public MultipleRolemanageModule_ProvideRoleFactory(MultipleRolemanageModule module, Provider<MultipleRolemanageActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Role get() {
        return provideRole(module, hostProvider.get());
    }

    public static MultipleRolemanageModule_ProvideRoleFactory create(MultipleRolemanageModule module, Provider<MultipleRolemanageActivity> hostProvider) {
        return new MultipleRolemanageModule_ProvideRoleFactory(module, hostProvider);
    }

    /**
     * Lets callers that already hold the module and the activity get the Role without building a
     * factory.
     */
    public static Role provideRole(MultipleRolemanageModule instance, MultipleRolemanageActivity host) {
        return instance.provideRole(host);
    }
}
