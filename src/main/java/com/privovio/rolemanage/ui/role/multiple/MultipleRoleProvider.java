/*
 * Dagger factory for a Role. Each get() fetches the activity from its provider and returns
 * whatever the module's provideRole gives for it, with no caching here. create and the static
 * provideRole offer the same path without constructing or holding a factory.
 */
package com.privovio.rolemanage.ui.role.multiple;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleRoleProvider implements Factory<Role> {
    private final MultipleRolemanageModule component;
    private final Provider<MultipleRolemanageActivity> activityProvider;

    public MultipleRoleProvider(MultipleRolemanageModule component, Provider<MultipleRolemanageActivity> activityProvider) {
        this.component = component;
        this.activityProvider = activityProvider;
    }

    public static MultipleRoleProvider create(MultipleRolemanageModule module, Provider<MultipleRolemanageActivity> activityProvider) {
        return new MultipleRoleProvider(module, activityProvider);
    }

    public static Role provideRole(MultipleRolemanageModule module, MultipleRolemanageActivity activity) {
        return module.provideRole(activity);
    }

    @Override
    public Role get() {
        return provideRole(this.component, this.activityProvider.get());
    }
}
