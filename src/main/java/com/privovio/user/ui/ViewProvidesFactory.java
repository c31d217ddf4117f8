/*
 * Dagger factory that supplies the UserListView by returning the UserMainFragment from its
 * provider, after first passing that fragment to the module's asFragmentHost. The provider is
 * queried afresh on each get.
 */
package com.privovio.user.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewProvidesFactory implements Factory<UserListView> {
  private final StaffRouterHelper module;

  private final Provider<UserMainFragment> componentProvider;

  public ViewProvidesFactory(StaffRouterHelper module,
      Provider<UserMainFragment> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public UserListView get() {
    return provideFragmentHost(module, componentProvider.get());
  }

  public static ViewProvidesFactory create(StaffRouterHelper module,
      Provider<UserMainFragment> componentProvider) {
    return new ViewProvidesFactory(module, componentProvider);
  }

  public static UserListView provideFragmentHost(StaffRouterHelper module,
      UserMainFragment component) {
    // The module hands back the fragment itself as the view.
    module.asFragmentHost(component);
    // The fragment passed in is what gets returned, so UserMainFragment must be assignable to
    // UserListView. A null fragment throws a NullPointerException with this message.
    Preconditions.checkNotNull(component,
        "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }
}
