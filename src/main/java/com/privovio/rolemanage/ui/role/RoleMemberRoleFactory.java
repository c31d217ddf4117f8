/*
 * Supplies the Role for a member fragment to Dagger. get() fetches the fragment from its provider
 * and returns the module's getRole, which reads the KEY_ROLE parcelable from the arguments. Unlike
 * the host and from-key factories, provideRole applies no null check, so a missing argument yields
 * null rather than an exception.
 */
package com.privovio.rolemanage.ui.role;

import com.privovio.data.models.user.Role;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleMemberRoleFactory implements Factory<Role> {
    private final RoleMemberFragmentModule module;

    private final Provider<RoleMemberFragment> fragmentProvider;

    public RoleMemberRoleFactory(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RoleMemberRoleFactory create(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        return new RoleMemberRoleFactory(module, fragmentProvider);
    }

    public static Role provideRole(RoleMemberFragmentModule module, RoleMemberFragment fragment) {
        return module.getRole(fragment);
    }

    @Override
    public Role get() {
        return provideRole(module, fragmentProvider.get());
    }
}
