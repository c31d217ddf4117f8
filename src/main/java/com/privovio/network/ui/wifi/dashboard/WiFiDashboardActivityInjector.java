package com.privovio.network.ui.wifi.dashboard;

import com.privovio.basebusiness.preferences.LocationPreferences;

public final class WiFiDashboardActivityInjector {

  /**
   * Writes the field directly, so the activity's controller field must stay visible to this
   * package.
   */
  public static void injectController(WiFiDashboardActivity activity,
      WiFiDashboardController controller) {
    activity.controller = controller;
  }

  public static void injectEventBus(WiFiDashboardActivity activity, LocationPreferences eventBus) {
    // The parameter is named eventBus but its type is LocationPreferences; it is stored as the
    // activity's locationPreferences.
    activity.locationPreferences = eventBus;
  }
}
