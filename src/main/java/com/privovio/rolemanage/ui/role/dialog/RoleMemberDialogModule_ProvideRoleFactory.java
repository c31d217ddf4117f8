/*
 * Supplies the role by calling the module with the fragment from fragmentProvider at each get(),
 * re-reading the arguments every time.
 */
package com.privovio.rolemanage.ui.role.dialog;

import com.privovio.data.models.user.Role;

import javax.inject.Provider;

/**
 * Provides the value of
 * {@link RoleMemberDialogModule#provideRole(RoleMemberDialogFragment)}.
 */
public final class RoleMemberDialogModule_ProvideRoleFactory implements dagger.internal.Factory<Role> {
  private final RoleMemberDialogModule module;

  private final Provider<RoleMemberDialogFragment> fragmentProvider;

  public RoleMemberDialogModule_ProvideRoleFactory(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Role get() {
    return provideRole(this.module, fragmentProvider.get());
  }

  public static RoleMemberDialogModule_ProvideRoleFactory create(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    return new RoleMemberDialogModule_ProvideRoleFactory(module, fragmentProvider);
  }

  public static Role provideRole(RoleMemberDialogModule instance,
      RoleMemberDialogFragment fragment) {
    // No null check: a missing bundle or one without KEY_ROLE passes null straight through to
    // whoever asks for the role.
    return instance.provideRole(fragment);
  }
}
