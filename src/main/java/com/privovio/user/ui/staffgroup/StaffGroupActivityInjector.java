/*
 * Assigns dependencies straight into StaffGroupActivity's fields, with one static method per
 * field. Each method only overwrites its field, so the fields must be non-final and visible in
 * this package.
 */
package com.privovio.user.ui.staffgroup;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;

public final class StaffGroupActivityInjector {
  public static void injectController(StaffGroupActivity instance, StaffGroupController controller) {
    instance.controller = controller;
  }

  public static void injectAppConfig(StaffGroupActivity instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectPermissionManager(StaffGroupActivity instance,
      PermissionChecker privilegeChecker) {
    instance.privilegeChecker = privilegeChecker;
  }
}
