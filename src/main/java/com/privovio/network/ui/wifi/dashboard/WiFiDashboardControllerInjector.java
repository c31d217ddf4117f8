/*
 * Sets a WiFiDashboardController's privilegeValidator field from outside, writing the given
 * PermissionChecker directly with no null check.
 */
package com.privovio.network.ui.wifi.dashboard;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class WiFiDashboardControllerInjector {

  public static void injectPrivilegeValidator(WiFiDashboardController controller,
      PermissionChecker privilegeValidator) {
    controller.privilegeValidator = privilegeValidator;
  }
}
