/*
 * Writes the permission checker directly into a SiteEditController's field, with no null check.
 */
package com.ui.location.ui.site.edit;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class SiteEditControllerInjector {
  public static void injectPrivilegeValidator(SiteEditController instance,
      PermissionChecker privilegeValidator) {
    instance.privilegeValidator = privilegeValidator;
  }
}
