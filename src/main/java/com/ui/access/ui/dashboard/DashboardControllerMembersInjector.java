/*
 * Writes a privilege checker, app preferences and a permission checker directly into an existing
 * DashboardController's fields. Each static method replaces one field and does no null check, so
 * the caller decides the order and whether all three are set.
 */
package com.ui.access.ui.dashboard;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class DashboardControllerMembersInjector {
  public static void injectCategoryValidator(DashboardController instance,
      PrivilegeChecker categoryValidator) {
    instance.categoryValidator = categoryValidator;
  }

  public static void injectAppPreference(DashboardController instance, AppPreferences appPreference) {
    instance.mAppPreference = appPreference;
  }

  public static void injectValidator(DashboardController instance, PermissionChecker validator) {
    instance.validator = validator;
  }
}
