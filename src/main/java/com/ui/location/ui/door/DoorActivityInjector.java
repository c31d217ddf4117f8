/*
 * Field-injection helpers for DoorActivity; injectPresenter sets the appPreferences field and
 * injectPermissionManager sets the permission checker.
 */
package com.ui.location.ui.door;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class DoorActivityInjector {
  public static void injectPresenter(DoorActivity instance, AppPreferences presenter) {
    instance.appPreferences = presenter;
  }

  public static void injectPermissionManager(DoorActivity instance,
      PermissionChecker permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
