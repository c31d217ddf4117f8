/*
 * Static setters that write the Context and the LocationPreferences into a
 * SelectDevicesController's fields. Each call overwrites the previous value, and neither setter
 * checks for null.
 */
package com.privovio.identification.ui.register.device;

import android.content.Context;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class SelectDevicesControllerInjector {
  public static void injectContext(SelectDevicesController instance, Context context) {
    instance.context = context;
  }

  public static void injectLocationPreference(SelectDevicesController instance,
      LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }
}
