/*
 * Static setters that write a SessionManager, LocationPreferences, an int form flag and a
 * PrivilegeValidator into UserController fields. Each call overwrites the field, and nothing here
 * checks for null.
 */
package com.privovio.user.ui;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class UserControllerInjector {
  public static void setAccountManager(UserController controller,
      SessionManager accountManager) {
    controller.accountManager = accountManager;
  }

  public static void setLocationPreference(UserController controller,
      LocationPreferences locationPreference) {
    controller.locationPreference = locationPreference;
  }

  public static void setIsForm(UserController controller, int isForm) {
    controller.isForm = isForm;
  }

  public static void setPrivilegeValidator(UserController controller,
      PrivilegeValidator privilegeValidator) {
    controller.privilegeValidator = privilegeValidator;
  }
}
