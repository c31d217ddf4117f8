/*
 * Supplies the from string by calling the module with the fragment taken from fragmentProvider at
 * each get(), so nothing is cached between calls. The static provideFrom does the same work
 * without a factory instance.
 */
package com.privovio.rolemanage.ui.role.dialog;

import javax.inject.Provider;

/**
 * Provides the value of
 * {@link RoleMemberDialogModule#provideFrom(RoleMemberDialogFragment)}.
 */
public final class RoleMemberDialogModule_ProvideFromFactory
    implements dagger.internal.Factory<String> {
  private final RoleMemberDialogModule module;

  private final Provider<RoleMemberDialogFragment> fragmentProvider;

  public RoleMemberDialogModule_ProvideFromFactory(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideFrom(module, fragmentProvider.get());
  }

  public static RoleMemberDialogModule_ProvideFromFactory create(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    return new RoleMemberDialogModule_ProvideFromFactory(module, fragmentProvider);
  }

  public static String provideFrom(RoleMemberDialogModule instance,
      RoleMemberDialogFragment fragment) {
    String from = instance.provideFrom(fragment);
    // Throws NullPointerException with this message on null; the module returns "" instead of
    // null, so this check does not fire for it.
    dagger.internal.Preconditions.checkNotNull(from, "Cannot return null from Provider non-@Nullable @Provides method");
    return from;
  }
}
