/*
 * Supplies the search flag by calling the module with the fragment from fragmentProvider at each
 * get(), which re-reads the arguments every time.
 */
package com.privovio.rolemanage.ui.role.dialog;

import javax.inject.Provider;

/**
 * Provides the value of
 * {@link RoleMemberDialogModule#provideIsSearch(RoleMemberDialogFragment)}.
 */
public final class RoleMemberDialogModule_ProvideIsSearchFactory
    implements dagger.internal.Factory<Boolean> {
  private final RoleMemberDialogModule module;

  private final Provider<RoleMemberDialogFragment> fragmentProvider;

  public RoleMemberDialogModule_ProvideIsSearchFactory(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed into Boolean here; a primitive cannot be null, so unlike the
    // from factory there is no null check.
    return provideIsSearch(this.module, fragmentProvider.get());
  }

  public static RoleMemberDialogModule_ProvideIsSearchFactory create(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    return new RoleMemberDialogModule_ProvideIsSearchFactory(module, fragmentProvider);
  }

  public static boolean provideIsSearch(RoleMemberDialogModule instance,
      RoleMemberDialogFragment fragment) {
    return instance.provideIsSearch(fragment);
  }
}
