package com.privovio.rolemanage.ui.role;

import j.b.c;
import j.b.f_2;

import n.a.a;

/**
 * Provides the fragment's "from" string; getFromKey already defaults to "", so the null check
 * below only guards against that default changing.
 */
public final class RoleMemberStringFactory implements c<String> {
    private final RoleMemberFragmentModule module;

    private final a<RoleMemberFragment> fragmentProvider;

    public RoleMemberStringFactory(RoleMemberFragmentModule module, a<RoleMemberFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static RoleMemberStringFactory create(RoleMemberFragmentModule module, a<RoleMemberFragment> fragmentProvider) {
        return new RoleMemberStringFactory(module, fragmentProvider);
    }

    public static String provideFromKey(RoleMemberFragmentModule module, RoleMemberFragment fragment) {
        return f_2.c(module.getFromKey(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideFromKey(module, fragmentProvider.get());
    }
}
