/*
 * Dagger factory that supplies the DoorLiveView by handing the fragment from fragmentProvider to
 * the module. get asks the provider again on every call. If the module returns null, checkNotNull
 * throws with the given message instead of returning it.
 */
package com.ui.location.ui.door.live;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoorViewFactory implements Factory<DoorLiveView> {
  private final DoorLiveModule module;

  private final Provider<DoorLiveFragment> fragmentProvider;

  public DoorViewFactory(DoorLiveModule module, Provider<DoorLiveFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoorLiveView get() {
    return Preconditions.checkNotNull(module.provideView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DoorViewFactory create(DoorLiveModule module, Provider<DoorLiveFragment> fragmentProvider) {
    return new DoorViewFactory(module, fragmentProvider);
  }
}
