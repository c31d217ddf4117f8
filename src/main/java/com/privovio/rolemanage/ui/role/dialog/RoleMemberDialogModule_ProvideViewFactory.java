/*
 * Supplies the fragment from fragmentProvider as a RoleMemberView by way of the module, so
 * anything depending on that interface receives the fragment itself rather than a separate object.
 */
package com.privovio.rolemanage.ui.role.dialog;

import com.privovio.rolemanage.ui.role.RoleMemberView;

import javax.inject.Provider;

/**
 * Provides the value of
 * {@link RoleMemberDialogModule#provideView(RoleMemberDialogFragment)}.
 */
public final class RoleMemberDialogModule_ProvideViewFactory
    implements dagger.internal.Factory<RoleMemberView> {
  private final RoleMemberDialogModule module;

  private final Provider<RoleMemberDialogFragment> fragmentProvider;

  public RoleMemberDialogModule_ProvideViewFactory(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RoleMemberView get() {
    // Each get() asks fragmentProvider again, returning whatever fragment it yields at that
    // moment.
    return provideView(module, fragmentProvider.get());
  }

  public static RoleMemberDialogModule_ProvideViewFactory create(RoleMemberDialogModule module,
      Provider<RoleMemberDialogFragment> fragmentProvider) {
    return new RoleMemberDialogModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static RoleMemberView provideView(RoleMemberDialogModule instance,
      RoleMemberDialogFragment fragment) {
    RoleMemberView view = instance.provideView(fragment);
    // Since the module returns its argument unchanged, this throws NullPointerException only when
    // the provider yields a null fragment.
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from Provider non-@Nullable @Provides method");
    return view;
  }
}
