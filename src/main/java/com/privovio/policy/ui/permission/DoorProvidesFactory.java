/*
 * Produces the Door for the screen by reading it from the current fragment's arguments through
 * DoorPermissionModule.provideDoor.
 */
package com.privovio.policy.ui.permission;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DoorProvidesFactory implements Factory<Door> {
  private final DoorPermissionModule module;

  private final Provider<DoorPermissionFragment> fragmentProvider;

  public DoorProvidesFactory(DoorPermissionModule module,
      Provider<DoorPermissionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Door get() {
    return proxyProvideDoor(module, fragmentProvider.get());
  }

  public static DoorProvidesFactory create(DoorPermissionModule module,
      Provider<DoorPermissionFragment> fragmentProvider) {
    return new DoorProvidesFactory(module, fragmentProvider);
  }

  public static Door proxyProvideDoor(DoorPermissionModule instance,
      DoorPermissionFragment fragment) {
    // If the arguments have no "extra_door" parcelable, getParcelable yields null, and this check
    // throws instead of injecting null.
    return Preconditions.checkNotNull(instance.provideDoor(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
