package com.privovio.rolemanage.ui.role.dialog;

import n.a.a;

/**
 * Provides the value of
 * {@link RoleMemberDialogModule#provideFrom(RoleMemberDialogFragment)}.
 */
public final class RoleMemberDialogModule_ProvideFromFactory
    implements j.b.c<String> {
  private final RoleMemberDialogModule module;

  private final a<RoleMemberDialogFragment> fragmentProvider;

  public RoleMemberDialogModule_ProvideFromFactory(RoleMemberDialogModule module,
      a<RoleMemberDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideFrom(module, fragmentProvider.get());
  }

  public static RoleMemberDialogModule_ProvideFromFactory create(RoleMemberDialogModule module,
      a<RoleMemberDialogFragment> fragmentProvider) {
    return new RoleMemberDialogModule_ProvideFromFactory(module, fragmentProvider);
  }

  /**
   * The module never returns null because a missing bundle gives "", but the result is still
   * checked so a null fails right away.
   */
  public static String provideFrom(RoleMemberDialogModule instance,
      RoleMemberDialogFragment fragment) {
    String from = instance.provideFrom(fragment);
    j.b.f_2.c(from, "Cannot return null from a non-@Nullable @Provides method");
    return from;
  }
}
