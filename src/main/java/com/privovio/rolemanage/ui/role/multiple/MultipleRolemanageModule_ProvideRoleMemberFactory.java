/*
 * Supplies a RoleMember by passing the host MultipleRolemanageActivity to
 * MultipleRolemanageModule.provideRoleMember. get reads the activity from its provider on every
 * call and caches nothing, so each call asks the module again and returns whatever it returns.
 */
package com.privovio.rolemanage.ui.role.multiple;

import com.privovio.data.models.role.RoleMember;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultipleRolemanageModule_ProvideRoleMemberFactory implements Factory<RoleMember> {
    private final MultipleRolemanageModule module;
    private final Provider<MultipleRolemanageActivity> hostProvider;

    public MultipleRolemanageModule_ProvideRoleMemberFactory(MultipleRolemanageModule module, Provider<MultipleRolemanageActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public RoleMember get() {
        return provideRoleMember(module, hostProvider.get());
    }

    public static MultipleRolemanageModule_ProvideRoleMemberFactory create(MultipleRolemanageModule module, Provider<MultipleRolemanageActivity> hostProvider) {
        return new MultipleRolemanageModule_ProvideRoleMemberFactory(module, hostProvider);
    }

    /**
     * The static form that get calls. Callers that already hold both arguments can use it without
     * creating a factory.
     */
    public static RoleMember provideRoleMember(MultipleRolemanageModule instance, MultipleRolemanageActivity host) {
        return instance.provideRoleMember(host);
    }
}
