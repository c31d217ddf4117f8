/*
 * Provides the Door. Each get asks the fragment provider for the fragment and passes it to
 * DoorDevicesModule.provideDoor. The static provideDoor adds a non-null check to the module call,
 * so a fragment created without the extra_door argument fails here with a NullPointerException
 * instead of passing null to the presenter.
 */
package com.ui.location.ui.door.devices;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorDevicesModule_ProvideDoorFactory implements Factory<Door> {
  private final DoorDevicesModule module;

  private final Provider<DoorDevicesFragment> fragmentProvider;

  public DoorDevicesModule_ProvideDoorFactory(DoorDevicesModule module,
      Provider<DoorDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Door get() {
    return provideDoor(module, fragmentProvider.get());
  }

  public static DoorDevicesModule_ProvideDoorFactory create(DoorDevicesModule module,
      Provider<DoorDevicesFragment> fragmentProvider) {
    return new DoorDevicesModule_ProvideDoorFactory(module, fragmentProvider);
  }

  public static Door provideDoor(DoorDevicesModule instance, DoorDevicesFragment fragment) {
    return Preconditions.checkNotNull(instance.provideDoor(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
