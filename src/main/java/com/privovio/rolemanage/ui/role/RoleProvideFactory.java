package com.privovio.rolemanage.ui.role;

import com.privovio.data.models.user.Role;

import j.b.c;
import j.b.f_2;

import n.a.a;

/**
 * Supplies the Role for RoleActivity by reading it from the activity's launch intent each time
 * get() is called.
 */
public final class RoleProvideFactory implements c<Role> {
    private final RoleModule module;

    private final a<RoleActivity> activityProvider;

    public RoleProvideFactory(RoleModule module, a<RoleActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RoleProvideFactory create(RoleModule module, a<RoleActivity> activityProvider) {
        return new RoleProvideFactory(module, activityProvider);
    }

    public static Role provideRole(RoleModule module, RoleActivity activity) {
        // The role must be present: a null from getRoleFromIntent is rejected here with this
        // message instead of being injected, so the activity must be started with "EXTRA_ROLE".
        return f_2.c(module.getRoleFromIntent(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Role get() {
        return provideRole(module, activityProvider.get());
    }
}
