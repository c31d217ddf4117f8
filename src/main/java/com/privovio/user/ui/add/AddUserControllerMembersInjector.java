package com.privovio.user.ui.add;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.user.factory.business.PrivilegeValidator;

/**
 * Assigns the controller's package-private fields (written for the build, as
 * AddUserPresenterMembersInjector does for the presenter); they must be set before the controller
 * builds its models.
 */
public final class AddUserControllerMembersInjector {
  public static void injectAppPreference(AddUserController instance, AppPreferences appPreference) {
    instance.mAppPreference = appPreference;
  }

  public static void injectCategoryValidator(AddUserController instance, PrivilegeChecker categoryValidator) {
    instance.mCategoryValidator = categoryValidator;
  }

  public static void injectValidator(AddUserController instance, PermissionChecker validator) {
    instance.mValidator = validator;
  }

  public static void injectPrivilegeValidator(AddUserController instance, PrivilegeValidator privilegeValidator) {
    instance.mPrivilegeValidator = privilegeValidator;
  }
}
