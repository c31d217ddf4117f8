/*
 * Supplies the notification id string, fetched through DepartmentListModule.getNotificationId from
 * the activity the provider returns on each get() call.
 */
package com.privovio.user.ui.department.list;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationIdFactory implements Factory<String> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListActivity> activityProvider;

  public NotificationIdFactory(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static NotificationIdFactory create(
      DepartmentListModule module, Provider<DepartmentListActivity> activityProvider) {
    return new NotificationIdFactory(module, activityProvider);
  }

  public static String provideNotificationId(DepartmentListModule instance,
      DepartmentListActivity departmentListActivity) {
    // Yields null if the intent has no "notificationId" extra; this key is camel case, unlike the
    // EXTRA_ prefixed keys.
    return instance.getNotificationId(departmentListActivity);
  }

  @Override
  public String get() {
    return provideNotificationId(module, activityProvider.get());
  }
}
