/*
 * Supplies the from key string for a member fragment. get() fetches the fragment from its provider
 * and returns the module's getFromKey. The value then goes through Preconditions.checkNotNull,
 * which cannot fail with RoleMemberFragmentModule as written, since getFromKey falls back to an
 * empty string when the arguments or the key are missing.
 */
package com.privovio.rolemanage.ui.role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleMemberStringFactory implements Factory<String> {
    private final RoleMemberFragmentModule module;

    private final Provider<RoleMemberFragment> fragmentProvider;

    public RoleMemberStringFactory(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RoleMemberStringFactory create(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        return new RoleMemberStringFactory(module, fragmentProvider);
    }

    public static String provideFromKey(RoleMemberFragmentModule module, RoleMemberFragment fragment) {
        return Preconditions.checkNotNull(module.getFromKey(fragment), "Cannot return null from Provider non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideFromKey(module, fragmentProvider.get());
    }
}
