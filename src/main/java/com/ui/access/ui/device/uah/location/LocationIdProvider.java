/*
 * Dagger factory that supplies the location id string, which UAHLocationModule reads from the
 * activity's launch intent.
 */
package com.ui.access.ui.device.uah.location;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationIdProvider implements Factory<String> {
  private final UAHLocationModule module;

  private final Provider<UAHLocationActivity> activityProvider;

  public LocationIdProvider(UAHLocationModule module,
      Provider<UAHLocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LocationIdProvider create(UAHLocationModule module,
      Provider<UAHLocationActivity> activityProvider) {
    return new LocationIdProvider(module, activityProvider);
  }

  public static String provideLocationId(UAHLocationModule module, UAHLocationActivity activity) {
    // There is no null check here, unlike the view and service providers, so a missing intent
    // extra yields null. The controller then checks no row.
    return module.provideLocationId(activity);
  }

  @Override
  public String get() {
    return provideLocationId(module, activityProvider.get());
  }
}
