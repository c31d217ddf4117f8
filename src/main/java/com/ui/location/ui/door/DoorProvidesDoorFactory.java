/*
 * Wraps DoorModule.provideDoor as a provider: get() takes the current activity and returns the
 * Door stored in its intent.
 */
package com.ui.location.ui.door;

import com.privovio.data.models.da.Door;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorProvidesDoorFactory implements Factory<Door> {
  private final DoorModule module;

  private final Provider<DoorActivity> activityProvider;

  public DoorProvidesDoorFactory(DoorModule module, Provider<DoorActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Door get() {
    return provideDoor(module, activityProvider.get());
  }

  public static DoorProvidesDoorFactory create(DoorModule module,
      Provider<DoorActivity> activityProvider) {
    return new DoorProvidesDoorFactory(module, activityProvider);
  }

  public static Door provideDoor(DoorModule module, DoorActivity activity) {
    // Throws a NullPointerException with this message when the intent has no EXTRA_DOOR extra, so
    // a missing door fails at injection time.
    return Preconditions.checkNotNull(module.provideDoor(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
