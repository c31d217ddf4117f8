/*
 * Produces the DoorPermissionView by passing the fragment taken from the provider on each get call
 * to DoorPermissionModule.provideView.
 */
package com.privovio.policy.ui.permission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DoorPermissionViewFactory implements Factory<DoorPermissionView> {
  private final DoorPermissionModule module;

  private final Provider<DoorPermissionFragment> fragmentProvider;

  public DoorPermissionViewFactory(DoorPermissionModule module,
      Provider<DoorPermissionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoorPermissionView get() {
    return proxyProvideView(module, fragmentProvider.get());
  }

  public static DoorPermissionViewFactory create(DoorPermissionModule module,
      Provider<DoorPermissionFragment> fragmentProvider) {
    return new DoorPermissionViewFactory(module, fragmentProvider);
  }

  public static DoorPermissionView proxyProvideView(DoorPermissionModule instance,
      DoorPermissionFragment fragment) {
    // Throws with this message if the module returns null, because this provider is declared as
    // never yielding null.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
