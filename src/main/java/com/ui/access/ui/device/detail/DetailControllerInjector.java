/*
 * Member-injection helpers that write the privilege checker and the permission checker into a
 * DetailController after it is constructed. Each sets one field and overwrites any earlier value.
 */
package com.ui.access.ui.device.detail;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;

public final class DetailControllerInjector {
  public static void injectCategoryValidator(DetailController instance,
      PrivilegeChecker categoryValidator) {
    instance.categoryValidator = categoryValidator;
  }

  public static void injectMValidator(DetailController instance, PermissionChecker mValidator) {
    instance.mValidator = mValidator;
  }
}
