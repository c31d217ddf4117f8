/*
 * Supplies the RoleActivity's Role to Dagger. get() takes the activity from its provider, and the
 * module reads EXTRA_ROLE from the activity's intent. Preconditions.checkNotNull turns a missing
 * extra into an immediate NullPointerException, so the activity must be started with a Role in its
 * intent before injection runs.
 */
package com.privovio.rolemanage.ui.role;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleProvideFactory implements Factory<Role> {
    private final RoleModule module;

    private final Provider<RoleActivity> activityProvider;

    public RoleProvideFactory(RoleModule module, Provider<RoleActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RoleProvideFactory create(RoleModule module, Provider<RoleActivity> activityProvider) {
        return new RoleProvideFactory(module, activityProvider);
    }

    public static Role provideRole(RoleModule module, RoleActivity activity) {
        return Preconditions.checkNotNull(module.getRoleFromIntent(activity), "Cannot return null from Provider non-@Nullable @Provides method");
    }

    @Override
    public Role get() {
        return provideRole(module, activityProvider.get());
    }
}
