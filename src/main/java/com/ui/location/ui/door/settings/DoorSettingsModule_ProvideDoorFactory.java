/*
 * Dagger factory that gets the fragment from fragmentProvider and asks the module for the Door
 * parcelled in its arguments, reading the bundle again on each get call. The static create and
 * provideDoor methods let callers build the factory or fetch a door without holding an instance.
 */
package com.ui.location.ui.door.settings;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorSettingsModule_ProvideDoorFactory implements Factory<Door> {
  private final DoorSettingsModule module;

  private final Provider<DoorSettingsFragment> fragmentProvider;

  public DoorSettingsModule_ProvideDoorFactory(DoorSettingsModule module,
      Provider<DoorSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Door get() {
    return provideDoor(module, fragmentProvider.get());
  }

  public static DoorSettingsModule_ProvideDoorFactory create(DoorSettingsModule module,
      Provider<DoorSettingsFragment> fragmentProvider) {
    return new DoorSettingsModule_ProvideDoorFactory(module, fragmentProvider);
  }

  public static Door provideDoor(DoorSettingsModule instance, DoorSettingsFragment fragment) {
    Door door = instance.provideDoor(fragment);
    // A bundle without extra_door fails here with a NullPointerException instead of handing null
    // to injection targets.
    Preconditions.checkNotNull(door, "Cannot return null from Provider non-@Nullable @Provides method");
    return door;
  }
}
