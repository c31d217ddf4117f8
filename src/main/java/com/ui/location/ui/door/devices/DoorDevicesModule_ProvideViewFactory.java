/*
 * Provides the DoorDevicesView. Each get takes the fragment from its provider and returns it
 * through DoorDevicesModule.provideView, and the static provideView adds a non-null check.
 */
package com.ui.location.ui.door.devices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorDevicesModule_ProvideViewFactory implements Factory<DoorDevicesView> {
  private final DoorDevicesModule module;

  private final Provider<DoorDevicesFragment> fragmentProvider;

  public DoorDevicesModule_ProvideViewFactory(DoorDevicesModule module,
      Provider<DoorDevicesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public DoorDevicesView get() {
    // fragmentProvider.get is called on every call, so the view returned is whatever fragment the
    // provider gives at that moment.
    return provideView(module, fragmentProvider.get());
  }

  public static DoorDevicesModule_ProvideViewFactory create(DoorDevicesModule module,
      Provider<DoorDevicesFragment> fragmentProvider) {
    return new DoorDevicesModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static DoorDevicesView provideView(DoorDevicesModule instance,
      DoorDevicesFragment fragment) {
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
