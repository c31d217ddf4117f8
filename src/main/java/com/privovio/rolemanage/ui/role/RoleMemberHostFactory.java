package com.privovio.rolemanage.ui.role;

import j.b.c;
import j.b.f_2;

import n.a.a;

/**
 * Provides the fragment as its own view; the null check cannot fail while getHost returns the
 * fragment it received.
 */
public final class RoleMemberHostFactory implements c<RoleMemberView> {
    private final RoleMemberFragmentModule module;

    private final a<RoleMemberFragment> fragmentProvider;

    public RoleMemberHostFactory(RoleMemberFragmentModule module, a<RoleMemberFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RoleMemberHostFactory create(RoleMemberFragmentModule module, a<RoleMemberFragment> fragmentProvider) {
        return new RoleMemberHostFactory(module, fragmentProvider);
    }

    public static RoleMemberView provideHost(RoleMemberFragmentModule module, RoleMemberFragment fragment) {
        return f_2.c(module.getHost(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RoleMemberView get() {
        return provideHost(module, fragmentProvider.get());
    }
}
