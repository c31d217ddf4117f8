/*
 * Dagger factory that supplies the door feedback service for the location screen by passing the
 * provided Context to UAHLocationModule.provideService, which looks the service up through the
 * Router.
 */
package com.ui.access.ui.device.uah.location;

import android.content.Context;

import app.door.presenter.DoorFeedbackApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationServiceProvider implements Factory<DoorFeedbackApi> {
  private final UAHLocationModule module;

  private final Provider<Context> contextProvider;

  public LocationServiceProvider(UAHLocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationServiceProvider create(UAHLocationModule module,
      Provider<Context> contextProvider) {
    return new LocationServiceProvider(module, contextProvider);
  }

  public static DoorFeedbackApi provideService(UAHLocationModule module, Context context) {
    DoorFeedbackApi result = module.provideService(context);
    // A null service from the module throws a NullPointerException here with this message, so no
    // null service is handed on.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public DoorFeedbackApi get() {
    return provideService(module, contextProvider.get());
  }
}
