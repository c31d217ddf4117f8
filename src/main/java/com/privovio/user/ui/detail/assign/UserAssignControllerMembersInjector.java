/*
 * Writes a PermissionChecker into the validator field of an existing UserAssignController, with no
 * check on the value.
 */
package com.privovio.user.ui.detail.assign;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class UserAssignControllerMembersInjector {
  public static void injectValidator(UserAssignController instance, PermissionChecker validator) {
    instance.validator = validator;
  }
}
