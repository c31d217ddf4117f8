package com.privovio.user.ui.add;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.user.factory.business.PrivilegeValidator;

/**
 * Sets the controller's injected fields (written for the build, as Dagger's members injector
 * would be); they must be set before the controller builds its models.
 */
public final class AddUserController_MembersInjector {
  private AddUserController_MembersInjector() {
  }

  public static void injectMAppPreference(AddUserController instance, AppPreferences appPreference) {
    instance.mAppPreference = appPreference;
  }

  public static void injectMCategoryValidator(AddUserController instance, PrivilegeChecker categoryValidator) {
    instance.mCategoryValidator = categoryValidator;
  }

  public static void injectMValidator(AddUserController instance, PermissionChecker validator) {
    instance.mValidator = validator;
  }

  public static void injectMPrivilegeValidator(AddUserController instance, PrivilegeValidator privilegeValidator) {
    instance.mPrivilegeValidator = privilegeValidator;
  }
}
