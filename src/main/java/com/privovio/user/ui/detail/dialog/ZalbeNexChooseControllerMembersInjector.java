/*
 * Writes a PermissionChecker into the privilegeValidator field of an existing
 * ZalbeNexChooseController, with no check on the value.
 */
package com.privovio.user.ui.detail.dialog;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class ZalbeNexChooseControllerMembersInjector {
  public static void injectPrivilegeValidator(ZalbeNexChooseController instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
