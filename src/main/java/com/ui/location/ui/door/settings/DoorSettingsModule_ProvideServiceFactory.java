/*
 * Dagger factory for the user chooser dialog provider. It needs only the module, because
 * provideService takes no fragment, and each get call repeats the Router lookup.
 */
package com.ui.location.ui.door.settings;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoorSettingsModule_ProvideServiceFactory implements Factory<UserChooserDialogProvider> {
  private final DoorSettingsModule module;

  public DoorSettingsModule_ProvideServiceFactory(DoorSettingsModule module) {
    this.module = module;
  }

  @Override
  public UserChooserDialogProvider get() {
    return provideService(module);
  }

  public static DoorSettingsModule_ProvideServiceFactory create(DoorSettingsModule module) {
    return new DoorSettingsModule_ProvideServiceFactory(module);
  }

  public static UserChooserDialogProvider provideService(DoorSettingsModule instance) {
    UserChooserDialogProvider service = instance.provideService();
    // A null lookup result throws a NullPointerException here, so the failure appears at injection
    // time rather than when the chooser is first used.
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
