/*
 * Dagger factory for the list screen's RoleGroupListView. get() pulls the fragment from its
 * provider on every call and passes it to the module's provideView, which returns that same
 * fragment as the view.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoleGroupListFragmentModule_ProvideViewFactory implements Factory<RoleGroupListView> {
  private final RoleGroupListFragmentModule module;

  private final Provider<RoleGroupListFragment> fragmentProvider;

  public RoleGroupListFragmentModule_ProvideViewFactory(RoleGroupListFragmentModule module,
      Provider<RoleGroupListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RoleGroupListView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static RoleGroupListFragmentModule_ProvideViewFactory create(
      RoleGroupListFragmentModule module, Provider<RoleGroupListFragment> fragmentProvider) {
    return new RoleGroupListFragmentModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static RoleGroupListView provideView(RoleGroupListFragmentModule instance,
      RoleGroupListFragment fragment) {
    // A null result throws here with this message instead of reaching an injected field. Because
    // provideView returns its argument, that can happen only when the fragment provider yields
    // null.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
