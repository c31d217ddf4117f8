/*
 * Dagger factory wrapping DoorSelectionModule.provideLocation as a Provider of DeviceLocation;
 * each get fetches the activity from activityProvider and reads its intent.
 */
package com.ui.access.ui.device.uah.door;

import com.privovio.data.models.notification.DeviceLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoorSelectionModule_ProvideLocationFactory implements Factory<DeviceLocation> {
  private final DoorSelectionModule module;

  private final Provider<UAHDoorSelectionActivity> activityProvider;

  public DoorSelectionModule_ProvideLocationFactory(DoorSelectionModule module,
      Provider<UAHDoorSelectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeviceLocation get() {
    return provideLocation(module, activityProvider.get());
  }

  public static DoorSelectionModule_ProvideLocationFactory create(DoorSelectionModule module,
      Provider<UAHDoorSelectionActivity> activityProvider) {
    return new DoorSelectionModule_ProvideLocationFactory(module, activityProvider);
  }

  /**
   * checkNotNull throws NullPointerException with this message if the intent lacks EXTRA_LOCATION.
   * Consumers such as onCreate therefore read deviceLocation.floorId without a null test.
   */
  public static DeviceLocation provideLocation(DoorSelectionModule instance,
      UAHDoorSelectionActivity activity) {
    return Preconditions.checkNotNull(instance.provideLocation(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
