package com.privovio.garmebex.api;

import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;

/**
 * Sets fields directly, so GarmeBexRepository must keep these fields non-private and visible
 * within this package.
 */
public final class GarmeBexPresenterInjector {
  public static void injectDataSource(GarmeBexRepository instance,
      LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }

  public static void injectSettings(GarmeBexRepository instance, RetrofitManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectApi(GarmeBexRepository instance, GarmeBexApi api) {
    instance.api = api;
  }
}
