/*
 * Static helpers that write NotificationPrefs' gson and repository fields directly, storing
 * whatever value is given, null included.
 */
package com.ui.notification.factory;

import com.google.gson.Gson;

public final class PresenterInjector {
  public static void injectRepository(NotificationPrefs notificationPrefs, NotificationRepository notificationRepository) {
    notificationPrefs.repository = notificationRepository;
  }

  public static void injectGson(NotificationPrefs notificationPrefs, Gson gson) {
    notificationPrefs.gson = gson;
  }
}
