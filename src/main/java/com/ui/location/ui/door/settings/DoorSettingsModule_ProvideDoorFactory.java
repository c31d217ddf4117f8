package com.ui.location.ui.door.settings;

import com.privovio.data.models.da.Door;

import j.b.c;
import j.b.f_2;
import n.a.a;

/**
 * Builds the Door from the current fragment's arguments on each get.
 */
public final class DoorSettingsModule_ProvideDoorFactory implements c<Door> {
  private final DoorSettingsModule module;

  private final a<DoorSettingsFragment> fragmentProvider;

  public DoorSettingsModule_ProvideDoorFactory(DoorSettingsModule module,
      a<DoorSettingsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Door get() {
    // The fragment is fetched on each call, so a door replaced in the arguments is picked up.
    return provideDoor(module, fragmentProvider.get());
  }

  public static DoorSettingsModule_ProvideDoorFactory create(DoorSettingsModule module,
      a<DoorSettingsFragment> fragmentProvider) {
    return new DoorSettingsModule_ProvideDoorFactory(module, fragmentProvider);
  }

  public static Door provideDoor(DoorSettingsModule instance, DoorSettingsFragment fragment) {
    Door door = instance.provideDoor(fragment);
    // Fails when the fragment arguments hold no door under the expected key.
    f_2.c(door, "Cannot return null from a non-@Nullable @Provides method");
    return door;
  }
}
