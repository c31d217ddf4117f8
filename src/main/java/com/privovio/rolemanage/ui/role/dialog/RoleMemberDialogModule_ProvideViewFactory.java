package com.privovio.rolemanage.ui.role.dialog;

import com.privovio.rolemanage.ui.role.RoleMemberView;

import n.a.a;

/**
 * Provides the value of
 * {@link RoleMemberDialogModule#provideView(RoleMemberDialogFragment)}.
 */
public final class RoleMemberDialogModule_ProvideViewFactory
    implements j.b.c<RoleMemberView> {
  private final RoleMemberDialogModule module;

  private final a<RoleMemberDialogFragment> fragmentProvider;

  public RoleMemberDialogModule_ProvideViewFactory(RoleMemberDialogModule module,
      a<RoleMemberDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RoleMemberView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static RoleMemberDialogModule_ProvideViewFactory create(RoleMemberDialogModule module,
      a<RoleMemberDialogFragment> fragmentProvider) {
    return new RoleMemberDialogModule_ProvideViewFactory(module, fragmentProvider);
  }

  /**
   * Returns the fragment itself as the presenter's view. The null check only guards against a null
   * fragment from the provider.
   */
  public static RoleMemberView provideView(RoleMemberDialogModule instance,
      RoleMemberDialogFragment fragment) {
    RoleMemberView view = instance.provideView(fragment);
    j.b.f_2.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
