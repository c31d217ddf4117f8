/*
 * Dagger factory that supplies a RoleMember by asking the module, with the activity taken from its
 * provider on every get(). Nothing is cached here, so each get() calls the module again. The
 * static provideRoleMember offers the same module call without a factory instance, and create only
 * wraps the constructor.
 */
package com.privovio.rolemanage.ui.role.multiple;

import com.privovio.data.models.role.RoleMember;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleRoleMemberProvider implements Factory<RoleMember> {
    private final MultipleRolemanageModule component;
    private final Provider<MultipleRolemanageActivity> activityProvider;

    public MultipleRoleMemberProvider(MultipleRolemanageModule component, Provider<MultipleRolemanageActivity> activityProvider) {
        this.component = component;
        this.activityProvider = activityProvider;
    }

    public static MultipleRoleMemberProvider create(MultipleRolemanageModule module, Provider<MultipleRolemanageActivity> activityProvider) {
        return new MultipleRoleMemberProvider(module, activityProvider);
    }

    public static RoleMember provideRoleMember(MultipleRolemanageModule module, MultipleRolemanageActivity activity) {
        return module.provideRoleMember(activity);
    }

    @Override
    public RoleMember get() {
        return provideRoleMember(this.component, this.activityProvider.get());
    }
}
