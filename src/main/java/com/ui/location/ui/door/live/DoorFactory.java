/*
 * A Dagger Factory that gets the Door by asking DoorLiveModule, passing the DoorLiveFragment from
 * its provider.
 */
package com.ui.location.ui.door.live;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorFactory implements Factory<Door> {
  private final DoorLiveModule module;

  private final Provider<DoorLiveFragment> fragmentProvider;

  public DoorFactory(DoorLiveModule module, Provider<DoorLiveFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Door get() {
    // The fragment is fetched on every get. If provideDoor returns null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDoor(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DoorFactory create(DoorLiveModule module, Provider<DoorLiveFragment> fragmentProvider) {
    return new DoorFactory(module, fragmentProvider);
  }
}
