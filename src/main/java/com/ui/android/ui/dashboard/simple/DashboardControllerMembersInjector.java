/*
 * Static setters that write a LocationPreferences and a PermissionChecker straight into a
 * DashboardController's fields. Each assignment is independent, so they can run in either order,
 * and neither checks for null.
 */
package com.ui.android.ui.dashboard.simple;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.LocationPreferences;

public final class DashboardControllerMembersInjector {
  public static void setLocationPreference(DashboardController paramDashboardController, LocationPreferences paramLocationPreferences) {
    paramDashboardController.locationPreference = paramLocationPreferences;
  }

  public static void setPrivilegeValidator(DashboardController paramDashboardController, PermissionChecker paramPermissionChecker) {
    paramDashboardController.privilegeValidator = paramPermissionChecker;
  }
}
