/*
 * Dagger factory that supplies the door feedback service by passing the provided Context to
 * DoorSelectionModule.provideDoorService. Each get() call asks the module again.
 */
package com.ui.access.ui.device.uah.door;

import android.content.Context;

import app.door.presenter.DoorFeedbackApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorServiceProvider implements Factory<DoorFeedbackApi> {
  private final DoorSelectionModule module;

  private final Provider<Context> contextProvider;

  public DoorServiceProvider(DoorSelectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DoorServiceProvider create(DoorSelectionModule module,
      Provider<Context> contextProvider) {
    return new DoorServiceProvider(module, contextProvider);
  }

  public static DoorFeedbackApi provideService(DoorSelectionModule module, Context context) {
    DoorFeedbackApi result = module.provideDoorService(context);
    // The module must not return null; if it does, this check throws a NullPointerException with
    // this message instead of handing a null service to consumers.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public DoorFeedbackApi get() {
    return provideService(module, contextProvider.get());
  }
}
