/*
 * Supplies the search flag for a RoleMemberFragment to Dagger. get() fetches the fragment from its
 * provider on each call and asks the module's isSearch, which reads the fragment's arguments. The
 * static provideSearch lets callers skip the factory object, and the primitive result is autoboxed
 * to Boolean.
 */
package com.privovio.rolemanage.ui.role;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleMemberBooleanFactory implements Factory<Boolean> {
    private final RoleMemberFragmentModule module;

    private final Provider<RoleMemberFragment> fragmentProvider;

    public RoleMemberBooleanFactory(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RoleMemberBooleanFactory create(RoleMemberFragmentModule module, Provider<RoleMemberFragment> fragmentProvider) {
        return new RoleMemberBooleanFactory(module, fragmentProvider);
    }

    public static boolean provideSearch(RoleMemberFragmentModule module, RoleMemberFragment fragment) {
        return module.isSearch(fragment);
    }

    @Override
    public Boolean get() {
        return provideSearch(module, fragmentProvider.get());
    }
}
