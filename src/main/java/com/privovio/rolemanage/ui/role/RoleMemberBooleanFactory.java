package com.privovio.rolemanage.ui.role;

import j.b.c;

import n.a.a;

/**
 * Unboxes nothing: the module's boolean is boxed on each get(), and it is false without arguments.
 */
public final class RoleMemberBooleanFactory implements c<Boolean> {
    private final RoleMemberFragmentModule module;

    private final a<RoleMemberFragment> fragmentProvider;

    public RoleMemberBooleanFactory(RoleMemberFragmentModule module, a<RoleMemberFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RoleMemberBooleanFactory create(RoleMemberFragmentModule module, a<RoleMemberFragment> fragmentProvider) {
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
