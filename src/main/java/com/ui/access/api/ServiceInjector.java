/*
 * Writes each dependency straight into a field of AccessRepository (api, cache, accountManager),
 * which works because both classes share this package; no argument is checked for null.
 */
package com.ui.access.api;

import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.permission3.SessionManager;

public final class ServiceInjector {
  public static void setController(AccessRepository instance, DeviceRepository controller) {
    instance.api = controller;
  }

  public static void setDataSource(AccessRepository instance, AppPreferences dataSource) {
    instance.cache = dataSource;
  }

  public static void setConfig(AccessRepository instance, SessionManager config) {
    instance.accountManager = config;
  }
}
