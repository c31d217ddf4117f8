/*
 * Static setters that fill three fields of an existing StaffInfoFragment: appToast,
 * privilegeValidator with a PermissionChecker, and staffId with a String. Each is a bare
 * assignment.
 */
package com.privovio.user.ui.detail.info;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class UserInfoPresenterMembersInjector {
  public static void injectSource(StaffInfoFragment instance, ErrorToaster appToast) {
    instance.appToast = appToast;
  }

  public static void injectValidator(StaffInfoFragment instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }

  public static void injectTitle(StaffInfoFragment instance, String staffId) {
    // injectTitle writes staffId; no field named title is touched.
    instance.staffId = staffId;
  }
}
