/*
 * Dagger factory that supplies the location screen's view. UAHLocationModule returns the activity
 * itself, which implements UAHLocationView.
 */
package com.ui.access.ui.device.uah.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationViewProvider implements Factory<UAHLocationView> {
  private final UAHLocationModule module;

  private final Provider<UAHLocationActivity> activityProvider;

  public LocationViewProvider(UAHLocationModule module,
      Provider<UAHLocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LocationViewProvider create(UAHLocationModule module,
      Provider<UAHLocationActivity> activityProvider) {
    return new LocationViewProvider(module, activityProvider);
  }

  public static UAHLocationView provideView(UAHLocationModule module,
      UAHLocationActivity activity) {
    UAHLocationView result = module.provideView(activity);
    // A null result fails here with a NullPointerException instead of reaching the presenter.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public UAHLocationView get() {
    return provideView(module, activityProvider.get());
  }
}
