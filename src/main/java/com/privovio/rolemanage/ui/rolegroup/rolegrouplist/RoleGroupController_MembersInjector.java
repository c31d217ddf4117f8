/*
 * Static setters for RoleGroupController's package-visible mAppPreference and mPrivilegeValidator
 * fields. Each assigns its argument unchecked, so the controller must already exist.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.AppPreferences;

public final class RoleGroupController_MembersInjector {
  public static void injectMAppPreference(RoleGroupController instance, AppPreferences mAppPreference) {
    instance.mAppPreference = mAppPreference;
  }

  public static void injectMPrivilegeValidator(RoleGroupController instance,
      PermissionChecker mPrivilegeValidator) {
    instance.mPrivilegeValidator = mPrivilegeValidator;
  }
}
