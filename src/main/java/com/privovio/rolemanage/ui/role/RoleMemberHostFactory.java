/*
 * Supplies the RoleMemberView for a member fragment. get() pulls the fragment from its provider
 * and passes it to the module's getHost, which returns the fragment itself. The result goes
 * through Preconditions.checkNotNull, so a null host fails at once with a NullPointerException
 * instead of being injected.
 */
package com.privovio.rolemanage.ui.role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleMemberHostFactory implements Factory<RoleMemberView> {
    private final RoleMemberFragmentModule module;

    private final Provider<RoleMemberFragment> fragmentProvider;

    public RoleMemberHostFactory(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RoleMemberHostFactory create(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        return new RoleMemberHostFactory(module, fragmentProvider);
    }

    public static RoleMemberView provideHost(RoleMemberFragmentModule module, RoleMemberFragment fragment) {
        return Preconditions.checkNotNull(module.getHost(fragment), "Cannot return null from Provider non-@Nullable @Provides method");
    }

    @Override
    public RoleMemberView get() {
        return provideHost(module, fragmentProvider.get());
    }
}
