/*
 * Dagger factory that supplies the location list, which UAHLocationModule reads from the
 * parcelable array extra of the activity's intent.
 */
package com.ui.access.ui.device.uah.location;

import com.privovio.data.models.notification.DeviceLocation;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationsProvider implements Factory<ArrayList<DeviceLocation>> {
  private final UAHLocationModule module;

  private final Provider<UAHLocationActivity> activityProvider;

  public LocationsProvider(UAHLocationModule module,
      Provider<UAHLocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LocationsProvider create(UAHLocationModule module,
      Provider<UAHLocationActivity> activityProvider) {
    return new LocationsProvider(module, activityProvider);
  }

  public static ArrayList<DeviceLocation> provideLocations(UAHLocationModule module,
      UAHLocationActivity activity) {
    // There is no null check, so when the intent carries no such extra this returns null and
    // consumers must handle that.
    return module.provideLocations(activity);
  }

  @Override
  public ArrayList<DeviceLocation> get() {
    return provideLocations(module, activityProvider.get());
  }
}
